// Stand-in for Firebase Realtime Database's Query (the listening half of a DatabaseReference),
// backed by the in-memory FirebaseDatabase stand-in; not the real SDK.
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The listener gets the current value at once and again on each change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliverOnce(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(listener);
    }
}
