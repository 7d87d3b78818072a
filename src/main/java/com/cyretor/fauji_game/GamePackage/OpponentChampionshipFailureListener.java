package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed championship read or write; the owning updater is kept but not used.
 */
class OpponentChampionshipFailureListener implements OnFailureListener {
    final OpponentChampionshipUpdater championship;

    OpponentChampionshipFailureListener(OpponentChampionshipUpdater championship) {
        this.championship = championship;
    }

    @Override
    public void onFailure(Exception e) {
        // A null message is logged as the text null. Nothing is retried after the failure.
        Log.e("sdkfjhsdfkfsd", "this is error " + e.getMessage());
    }
}
