package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.cyretor.fauji_game.AppPreferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * When a new user is created this class will handle
 * the success response.
 */
class UserCreatedListener implements OnCompleteListener<AuthResult> {
    final MainActivity activity;
    final String email;

    UserCreatedListener(MainActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // accountCreated stops the token from being saved twice if completion fires again.
        if (task.isSuccessful() && !activity.accountCreated) {
            // User created.
            Log.v("sdfjdkslff", "task success user created ");
            activity.accountCreated = true;
            // The constructed preferences object is discarded right away.
            new AppPreferences(activity);
            String uid = activity.auth.getUid();
            activity.firestore.collection("Users").document(uid);
            activity.saveOrUpdateToken(email);
        }
    }
}
