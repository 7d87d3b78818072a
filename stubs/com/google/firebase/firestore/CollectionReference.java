// Stand-in for Cloud Firestore's CollectionReference, over the in-memory FirebaseFirestore
// stand-in; not the real SDK.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** All documents directly in this collection. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            // Results come in the iteration order of the documents map, not sorted by document ID
            // as real Firestore returns a collection's documents.
            for (String documentPath : firestore.documents.keySet()) {
                String rest = documentPath.startsWith(path + "/")
                        ? documentPath.substring(path.length() + 1) : null;
                if (rest != null && !rest.contains("/")) {
                    found.add(new QueryDocumentSnapshot(firestore.read(documentPath)));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
