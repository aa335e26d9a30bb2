// Stand-in for Google Play services' OnFailureListener: told the exception of a task that failed.
package e2;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
