// Stand-in for Firebase Firestore's FieldValue: the server timestamp sentinel, stored as the
// time of the write.
package h3;

public final class g_2 {
    /** Placeholder replaced by the write time when the document is written. */
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
