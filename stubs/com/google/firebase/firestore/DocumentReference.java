// Stand-in for Firebase Firestore's DocumentReference: one document of the in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Map;

public class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore db) {
        this.key = key;
        this.firestore = db;
    }

    /** Writes data to this document as the options say (set or merge); returns the write task. */
    public Task set(Map<?, ?> data, SetOptions options) {
        return firestore.write(key.path, data, options.merge);
    }
}
