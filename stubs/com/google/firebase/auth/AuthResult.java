// Stand-in for Firebase Authentication's AuthResult (the result of a sign-in Task); not the real
// SDK.
package com.google.firebase.auth;

public interface AuthResult {
}
