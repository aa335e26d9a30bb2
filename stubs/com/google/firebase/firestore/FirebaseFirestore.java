// Stand-in for Firebase Cloud Firestore (not served here): one database per process that keeps its
// documents in memory, by path. Writes complete at once; nothing is sent anywhere.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The client; writes need it started through ensureStarted(). */
    public final Client client = new Client();

    /** Fields of each document, by document path. */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** Copies of the documents directly under the collection path, by document id. */
    public synchronized Map<String, Map<String, Object>> collection(String path) {
        Map<String, Map<String, Object>> result = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            String key = document.getKey();
            if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                result.put(key.substring(path.length() + 1), new LinkedHashMap<>(document.getValue()));
            }
        }
        return result;
    }

    /**
     * Sets the document at path to data, or merges data into it. The returned task fails, and
     * nothing is written, when a value is of a type Firestore cannot store.
     */
    public Task write(ResourcePath path, Map<?, ?> data, boolean merge) {
        if (!client.started) {
            throw new IllegalStateException("The Firestore client has not been started");
        }
        TaskCompletionSource source = new TaskCompletionSource();
        Map<String, Object> fields;
        try {
            fields = toFields(data, new Date());
        } catch (IllegalArgumentException e) {
            source.setException(e);
            return source.getTask();
        }
        synchronized (this) {
            Map<String, Object> stored = documents.get(path.toString());
            if (stored == null || !merge) {
                documents.put(path.toString(), fields);
            } else {
                stored.putAll(fields);
            }
        }
        source.setResult(null);
        return source.getTask();
    }

    private static Map<String, Object> toFields(Map<?, ?> data, Date now) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<?, ?> field : data.entrySet()) {
            if (!(field.getKey() instanceof String)) {
                throw new IllegalArgumentException("Field names must be strings: " + field.getKey());
            }
            fields.put((String) field.getKey(), toValue(field.getValue(), now));
        }
        return fields;
    }

    private static Object toValue(Object value, Date now) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Number || value instanceof Date) {
            return value;
        }
        if (value == FieldValue.serverTimestamp()) {
            return now;
        }
        if (value instanceof Map) {
            return toFields((Map<?, ?>) value, now);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(toValue(element, now));
            }
            return list;
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }

    /** The connection to the database, started once before use. */
    public static final class Client {
        private volatile boolean started;

        /** Starts the client if it is not started yet. */
        public void ensureStarted() {
            started = true;
        }
    }
}
