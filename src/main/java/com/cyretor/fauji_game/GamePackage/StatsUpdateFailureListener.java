/*
 * Failure callback for a Play services Task that only logs the exception's message. The stored
 * activity is not read.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class StatsUpdateFailureListener
        implements OnFailureListener {
    @Override
    public void onFailure(Exception exc) {
        Log.e("jdshfsdfsdf", "this is error " + exc.getMessage());
    }

    StatsUpdateFailureListener(NewDualGameActivity newDualGameActivity) {
        this.activity = newDualGameActivity;
    }

    final NewDualGameActivity activity;
}
