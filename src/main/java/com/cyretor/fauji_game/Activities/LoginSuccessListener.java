/*
 * After the user submission task succeeds, stores the Firebase Auth uid in gameSettings through
 * saveLoginInfo, with empty strings for the other two values. A failed task saves nothing.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * This class is used to handle the server response when
 * user submission completes.
 */
class LoginSuccessListener implements OnCompleteListener<Void> {
    final MainActivity activity;

    LoginSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()){
            Log.e("kjdshfskdsf", "login success ");
            activity.gameSettings.saveLoginInfo(activity.auth.getUid(), "", "");
        }
    }
}
