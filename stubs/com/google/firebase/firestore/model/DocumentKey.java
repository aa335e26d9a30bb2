// Stand-in for Firebase Firestore's DocumentKey: the path of one document.
package com.google.firebase.firestore.model;

public final class DocumentKey {
    /** The document's path: an even number of segments. */
    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        if (path.length() % 2 != 0) {
            throw new IllegalArgumentException("Not a document path: " + path);
        }
        this.path = path;
    }
}
