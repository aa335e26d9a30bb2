// Stand-in for Firebase Firestore's CollectionReference: a collection of the in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

import java.security.SecureRandom;
import java.util.Map;

public class CollectionReference {
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    private final ResourcePath path;
    private final FirebaseFirestore db;

    public CollectionReference(ResourcePath path, FirebaseFirestore db) {
        if (path.length() % 2 != 1) {
            throw new IllegalArgumentException("Not a collection path: " + path);
        }
        this.path = path;
        this.db = db;
    }

    /** Adds a document with a new random id holding data; returns the write task. */
    public Task add(Map<?, ?> data) {
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return db.write(document(id.toString()).key.path, data, false);
    }

    /** The document with this id in the collection. */
    public DocumentReference document(String id) {
        return new DocumentReference(new DocumentKey(path.append(ResourcePath.fromString(id))), db);
    }
}
