// Stand-in for Cloud Firestore's FirebaseFirestore: one in-memory store of documents (field maps
// by document path) shared by the process, so what one screen writes another reads; reads and
// writes return completed Tasks from the real play-services-tasks. Not the real SDK and no server.
package com.google.firebase.firestore;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Sets the fields into the document; with merge, nested maps are merged too. */
    synchronized void write(String path, Map<?, ?> data, boolean merge) {
        Map<String, Object> document = documents.get(path);
        if (document == null || !merge) {
            document = new HashMap<>();
            documents.put(path, document);
        }
        mergeInto(document, data);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> document = documents.get(path);
        return document == null ? null : new HashMap<>(document);
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> target, Map<?, ?> data) {
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map) {
                Object old = target.get(key);
                Map<String, Object> child = old instanceof Map
                        ? new HashMap<>((Map<String, Object>) old) : new HashMap<String, Object>();
                mergeInto(child, (Map<?, ?>) value);
                target.put(key, child);
            } else if (value instanceof FieldValue) {
                target.put(key, new Date());
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                target.put(key, ((Number) value).longValue());
            } else if (value instanceof Float) {
                target.put(key, ((Number) value).doubleValue());
            } else {
                // Lists and POJOs are stored unconverted; Firestore would serialize POJOs and
                // widen numbers inside lists.
                target.put(key, value);
            }
        }
    }
}
