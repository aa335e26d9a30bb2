// Stand-in for Google Mobile Ads' LoadAdError: why an ad could not be loaded.
package j1;

public class j_2 {
    /** The SDK's error code: 2 is a network error. */
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code " + code + ": " + message;
    }
}
