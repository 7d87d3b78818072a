// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory tree shared by the
// process (nested maps of Long, Double, Boolean and String leaves), so what one screen writes
// another reads; value listeners are told on the main thread, as the real SDK tells them. Not the
// real SDK and no server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private Map<String, Object> root = new HashMap<>();
    private final List<Query> listenedQueries = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Writes one value (null removes it) and tells the listeners whose value changed. */
    synchronized void write(String path, Object value) {
        Map<String, Object> before = new HashMap<>();
        for (Query query : listenedQueries) {
            before.put(query.path, read(query.path));
        }
        root = asMap(put(root, keys(path), 0, normalize(value)));
        for (int i = 0; i < listeners.size(); i++) {
            Query query = listenedQueries.get(i);
            Object now = read(query.path);
            Object old = before.get(query.path);
            if (now == null ? old != null : !now.equals(old)) {
                deliver(listeners.get(i), new DataSnapshot(now), true);
            }
        }
    }

    synchronized void listen(Query query, ValueEventListener listener) {
        listenedQueries.add(query);
        listeners.add(listener);
        deliver(listener, new DataSnapshot(read(query.path)), true);
    }

    synchronized void deliverOnce(Query query, ValueEventListener listener) {
        deliver(listener, new DataSnapshot(read(query.path)), false);
    }

    /**
     * Drops every registration of the listener on any path, whichever Query it was called on,
     * while the real SDK's removeEventListener removes only the registration at that query.
     */
    synchronized void stopListening(ValueEventListener listener) {
        int i;
        while ((i = listeners.indexOf(listener)) >= 0) {
            listeners.remove(i);
            listenedQueries.remove(i);
        }
    }

    private void deliver(final ValueEventListener listener, final DataSnapshot snapshot,
                         final boolean onlyWhileListening) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!onlyWhileListening || isListening(listener)) {
                    listener.onDataChange(snapshot);
                }
            }
        });
    }

    private synchronized boolean isListening(ValueEventListener listener) {
        return listeners.contains(listener);
    }

    /**
     * Splits on slashes without checking the keys, unlike the real SDK, which throws
     * DatabaseException for a path containing '.', '#', '$', '[' or ']'.
     */
    static String[] keys(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    private static Object put(Object node, String[] keys, int depth, Object value) {
        if (depth == keys.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? asMap(node) : new HashMap<String, Object>();
        Object child = put(map.get(keys[depth]), keys, depth + 1, value);
        if (child == null) {
            map.remove(keys[depth]);
        } else {
            map.put(keys[depth], child);
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return node == null ? new HashMap<String, Object>() : (Map<String, Object>) node;
    }

    /** Stores maps as maps without empty children, whole numbers as Long, the timestamp as now. */
    private static Object normalize(Object value) {
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Anything else, Lists and POJOs included, is stored as one leaf here, while the real SDK
        // stores a List as children keyed by index and a POJO as a map of its properties.
        return value;
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        return node;
    }
}
