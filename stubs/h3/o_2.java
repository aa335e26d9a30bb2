// Stand-in for Firebase Firestore's SetOptions: whether a set merges into the document.
package h3;

public final class o_2 {
    /** Merge the given fields into the existing document. */
    public static final o_2 c = new o_2(true);

    public final boolean merge;

    private o_2(boolean merge) {
        this.merge = merge;
    }
}
