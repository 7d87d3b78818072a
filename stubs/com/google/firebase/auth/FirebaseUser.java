// Stand-in for Firebase Authentication's FirebaseUser: a signed-in account of the in-memory
// FirebaseAuth stand-in; not the real SDK.
package com.google.firebase.auth;

public class FirebaseUser {
    final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }
}
