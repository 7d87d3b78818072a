/*
 * Completion callbacks run for both outcomes. The isSuccessful check keeps failed writes out of
 * this success log and leaves them without any action here.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs success of the merged championship write; failures go to OpponentChampionshipFailureListener.
 */
class OpponentChampionshipSaveListener implements OnCompleteListener<Void> {
    final OpponentChampionshipUpdater championship;

    OpponentChampionshipSaveListener(OpponentChampionshipUpdater championship) {
        this.championship = championship;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("sdkfjhsdfkfsd", "data saved successfully");
        }
    }
}
