/*
 * Once the instance ID task succeeds, it builds a per-install login from MainActivity's unique id
 * and saves that id in gameSettings. It then passes the generated email, the stored password and
 * the instance token to registerOrSignIn. A failed task ends the login chain here.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class InstanceIdListener implements OnCompleteListener<InstanceIdResult> {
    final MainActivity activity;

    InstanceIdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String uniqueId = activity.getOrCreateUniqueId();
            activity.gameSettings.setUniqueUser(uniqueId);
            // The email depends only on uniqueId, so the same unique id always yields the same
            // email.
            String email = "mail_to" + uniqueId + "@players.example";
            Log.e("sdfjdkslff","task_success this is unique id "+uniqueId);
            // Get new Instance ID token
            String token = task.getResult().getToken();
            // Each install signs in with its own stored password.
            activity.registerOrSignIn(email, activity.gameSettings.getUserPassword(), token);
        }
    }
}
