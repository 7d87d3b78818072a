// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of one node of the in-memory
// FirebaseDatabase stand-in (a Map for a node, Long/Double/Boolean/String for a leaf, null when
// absent). Not the real SDK.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : FirebaseDatabase.keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    public Object getValue() {
        return value;
    }
}
