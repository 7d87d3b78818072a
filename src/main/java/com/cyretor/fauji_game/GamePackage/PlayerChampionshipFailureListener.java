package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed read or write from PlayerChampionshipUpdater; nothing is retried.
 */
class PlayerChampionshipFailureListener implements OnFailureListener {
    final PlayerChampionshipUpdater championship;

    PlayerChampionshipFailureListener(PlayerChampionshipUpdater championship) {
        this.championship = championship;
    }

    @Override
    public void onFailure(Exception e) {
        // Uses the same log tag as the opponent listeners, so failures from both sides appear
        // together.
        Log.e("sdkfjhsdfkfsd", "this is error " + e.getMessage());
    }
}
