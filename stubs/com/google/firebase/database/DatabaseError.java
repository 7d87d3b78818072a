// Stand-in for Firebase Realtime Database's DatabaseError; the in-memory stand-in never cancels a
// listener, so none is made. Not the real SDK.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
