// Stand-in for Firebase Firestore's DocumentKey: the path of one document.
package m3;

public final class DocumentKey {
    /** The document's path: an even number of segments. */
    public final l_2 u;

    public DocumentKey(l_2 path) {
        if (path.length() % 2 != 0) {
            throw new IllegalArgumentException("Not a document path: " + path);
        }
        this.u = path;
    }
}
