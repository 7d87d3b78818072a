// Stand-in for Firebase's InstanceIdResult; not the real SDK.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
