/*
 * Logs the message of a failed task for OnlineGameLoadingScreen and does nothing more, so the
 * screen's state and timer carry on unchanged.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class OnlineLoadingFailureListener implements OnFailureListener {
    final OnlineGameLoadingScreen screen;

    OnlineLoadingFailureListener(OnlineGameLoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("kjdhfskdf", "this is error " + e.getMessage());
    }
}
