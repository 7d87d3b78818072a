package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * This class is used to handle the server response when
 * operation fails.
 */
class LoginFailureListener implements OnFailureListener {
    final MainActivity activity;

    LoginFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The failure is only logged; the login flow does not retry or notify the user.
        Log.e("kjdshfskdsf", "this is error  " + e.getMessage());
    }
}
