// Stand-in for Firebase Firestore's SetOptions: whether a set merges into the document.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions(true);

    public final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /** Options that merge the given fields into the existing document. */
    public static SetOptions merge() {
        return MERGE;
    }
}
