// Stand-in for Cloud Firestore's FieldValue: the in-memory FirebaseFirestore stand-in stores
// serverTimestamp() as the Date of the write. Not the real SDK.
package com.google.firebase.firestore;

public class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
