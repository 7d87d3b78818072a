// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain android Service; no
// push server here, so messages arrive only when something calls onMessageReceived. Not the real
// SDK.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
