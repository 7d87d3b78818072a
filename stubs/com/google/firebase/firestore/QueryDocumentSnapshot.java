// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a DocumentSnapshot that a query found;
// not the real SDK.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(Map<String, Object> fields) {
        super(fields);
    }
}
