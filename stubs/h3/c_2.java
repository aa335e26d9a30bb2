// Stand-in for Firebase Firestore's DocumentReference: one document of the in-memory database.
package h3;

import com.google.firebase.firestore.FirebaseFirestore;

import e2.m_2;

import java.util.Map;

import m3.DocumentKey;

public class c_2 {
    public final DocumentKey a;
    public final FirebaseFirestore b;

    public c_2(DocumentKey key, FirebaseFirestore db) {
        this.a = key;
        this.b = db;
    }

    /** Writes data to this document as the options say (set or merge); returns the write task. */
    public m_2 a(Map<?, ?> data, o_2 options) {
        return b.write(a.u, data, options.merge);
    }
}
