/*
 * Firebase Realtime Database value listener that feeds a championship name into
 * NewDualGameActivity.loadChampionshipResult. A missing snapshot, or one without the name child,
 * is ignored, and a cancellation is only logged.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads the championship name once it is present and hands it on, passing isOtherUser through
 * unchanged.
 */
class ChampionshipNameListener implements ValueEventListener {
    final NewDualGameActivity activity;
    /**
     * Fixed when the listener is built, so every callback from this instance reports the same
     * value.
     */
    final boolean isOtherUser;

    ChampionshipNameListener(NewDualGameActivity activity, boolean isOtherUser) {
        this.activity = activity;
        this.isOtherUser = isOtherUser;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists() && snapshot.hasChild("champion_ship_name")) {
            // Concatenating with an empty string turns the stored value into text whatever its
            // type, for example a number.
            String championshipName = "" + snapshot.child("champion_ship_name").getValue();
            activity.loadChampionshipResult(championshipName, isOtherUser);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.e("sdkfjhsdfkfsd", "realtime this is errror " + error.getMessage());
    }
}
