// Stand-in for Firebase Realtime Database's ServerValue: the in-memory FirebaseDatabase stand-in
// stores TIMESTAMP as the time of the write in milliseconds. Not the real SDK.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
