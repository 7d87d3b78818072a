// Stand-in for Firebase Storage's FirebaseStorage: one in-memory bucket (bytes by path) shared by
// the process, so an uploaded picture can be downloaded by another screen. Not the real SDK and no
// server.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Map<String, byte[]> files = new HashMap<>();

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
