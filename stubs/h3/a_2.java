// Stand-in for Firebase Firestore's CollectionReference: a collection of the in-memory database.
package h3;

import com.google.firebase.firestore.FirebaseFirestore;

import e2.m_2;

import java.security.SecureRandom;
import java.util.Map;

import m3.DocumentKey;
import m3.l_2;

public class a_2 {
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    private final l_2 path;
    private final FirebaseFirestore db;

    public a_2(l_2 path, FirebaseFirestore db) {
        if (path.length() % 2 != 1) {
            throw new IllegalArgumentException("Not a collection path: " + path);
        }
        this.path = path;
        this.db = db;
    }

    /** Adds a document with a new random id holding data; returns the write task. */
    public m_2 a(Map<?, ?> data) {
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return db.write(b(id.toString()).a.u, data, false);
    }

    /** The document with this id in the collection. */
    public c_2 b(String id) {
        return new c_2(new DocumentKey(path.b(l_2.k(id))), db);
    }
}
