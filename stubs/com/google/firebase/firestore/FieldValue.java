// Stand-in for Firebase Firestore's FieldValue: the server timestamp sentinel, stored as the
// time of the write.
package com.google.firebase.firestore;

public final class FieldValue {
    /** Placeholder replaced by the write time when the document is written. */
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    /** The server timestamp placeholder. */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
