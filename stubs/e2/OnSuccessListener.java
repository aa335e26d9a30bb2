// Stand-in for Google Play services' OnSuccessListener: told the result of a task that succeeded.
package e2;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
