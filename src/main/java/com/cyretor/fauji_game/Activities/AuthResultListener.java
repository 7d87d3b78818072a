package com.cyretor.fauji_game.Activities;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cyretor.fauji_game.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * This class is used to handle the response of sign in operation.
 */
class AuthResultListener implements OnCompleteListener<AuthResult> {
    final MainActivity activity;
    final String email;

    AuthResultListener(MainActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // On success the token is saved under the email this listener was built with.
        if (task.isSuccessful()) {
            // Sign in success.
            activity.auth.getCurrentUser();
            String uid = activity.auth.getUid();
            // This only builds a document reference and reads nothing from it.
            activity.firestore.collection("Users").document(uid);
            activity.saveOrUpdateToken(email);
        } else {
            // If sign in fails, display a message to the user.
            AppUtils.showStyledToast(activity.getApplicationContext(), Toast.LENGTH_SHORT,
                    "Authentication failed.", false);
        }
    }
}
