/*
 * Recovers from a failed account creation. It logs the failure and, when the error message says
 * the email is already taken, signs in through MainActivity with the same email, password and
 * token instead.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class EmailInUseFailureListener implements OnFailureListener {
    final MainActivity activity;
    final String email;
    final String password;
    final String token;

    EmailInUseFailureListener(MainActivity activity, String email, String password, String token) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.token = token;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.v("sdfjdkslff","error failure "+e.getMessage());
        // The check matches on the message text, so any other failure is only logged.
        if(e.getMessage().contains("email address is already in use by another account")){
            activity.signInUser(email, password, token);
        }
    }
}
