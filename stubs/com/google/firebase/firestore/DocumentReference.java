// Stand-in for Cloud Firestore's DocumentReference, over the in-memory FirebaseFirestore
// stand-in; writes apply at once and return completed Tasks from the real play-services-tasks.
// Not the real SDK.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data, SetOptions options) {
        // Only a Map works; a POJO throws ClassCastException, where Firestore serializes it.
        firestore.write(path, (Map<?, ?>) data, options.merge);
        return Tasks.forResult(null);
    }

    /** Fails, as the real one does, when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            if (firestore.read(path) == null) {
                return Tasks.forException(new Exception("NOT_FOUND: No document to update: " + path));
            }
            firestore.write(path, data, true);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore.read(path)));
    }
}
