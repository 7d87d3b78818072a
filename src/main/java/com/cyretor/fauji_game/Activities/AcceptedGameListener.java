/*
 * Finishes the accepting side of a matchmaking handshake. Once the Realtime Database write started
 * by GameRequestWriteListener succeeds, it copies the opponent's id, name, picture, gender, age
 * and match statistics from that listener into a Bundle and opens the dual game from its loading
 * screen. A failed write does nothing, so the loading screen stays where it is.
 */
package com.cyretor.fauji_game.Activities;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyretor.fauji_game.GameNavigator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

/**
 * This class is used to handle the operation when writing on to database
 * completes.
 */
class AcceptedGameListener implements OnCompleteListener<Void> {

    final GameRequestWriteListener outer;

    final DataSnapshot snapshot;

    AcceptedGameListener(GameRequestWriteListener outer, DataSnapshot snapshot) {
        this.outer = outer;
        this.snapshot = snapshot;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("jdsfkssddsf", "accepted the game request success");
            Log.e("dkfskfssdf", " game request reset success " + snapshot);

            Bundle bundle = new Bundle();
            bundle.putString("other_user_id", outer.userId);
            // The value is false on this path and true in GameRequestResetCompleteListener, so the
            // flag tells apart the two ways a match gets started.
            bundle.putBoolean("is_accepter", false);
            bundle.putString("other_user_name", outer.userName);
            bundle.putString("other_user_pic", outer.userImage);
            bundle.putString("other_user_gender", outer.userGender);
            // Only this path sets is_request_accepted_by_system, and only this path adds the match
            // statistics and age keys below.
            bundle.putBoolean("is_request_accepted_by_system", true);
            bundle.putLong("no_of_match_played", outer.gamesPlayed);
            bundle.putLong("no_of_match_won_by_user", outer.gamesWon);
            bundle.putLong("user_age", outer.userAge);

            GameNavigator.startDualGame(outer.screen, bundle);
        }
    }
}
