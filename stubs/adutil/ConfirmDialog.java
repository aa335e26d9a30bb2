// Stand-in for the Google Mobile Ads SDK's confirmation dialogs: what runs when one is confirmed.
package adutil;

public interface ConfirmDialog {
    void onConfirm();
}
