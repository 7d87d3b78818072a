/*
 * Runs after RequestExpiryListener writes the start marker into the clicked user's game_request
 * session. On success it builds a Bundle from the clicked user's id, name, picture and gender held
 * by AcceptGameRequest and opens the dual game as the accepter. On failure nothing happens and the
 * request screen stays open.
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
 * Code to handle the listener when game request reset operation completed.
 */
class GameRequestResetCompleteListener implements OnCompleteListener<Void> {

    final RequestExpiryListener outer;

    final DataSnapshot snapshot;

    GameRequestResetCompleteListener(RequestExpiryListener outer, DataSnapshot snapshot) {
        this.outer = outer;
        this.snapshot = snapshot;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if(task.isSuccessful()){
            Log.e("dkfskfssdf", " game request reset success "+ snapshot);

            Bundle bundle = new Bundle();
            bundle.putString("other_user_id", outer.activity.clickedUserId);
            // This side wrote is_start for the other player, so it is flagged as the accepter. No
            // age or statistics keys are added on this path.
            bundle.putBoolean("is_accepter", true);
            bundle.putString("other_user_name", outer.activity.clickedUserName);
            bundle.putString("other_user_pic", outer.activity.clickedUserPic);
            bundle.putString("other_user_gender", outer.activity.clickedUserGender);

            GameNavigator.startDualGame(outer.activity, bundle);
        }
    }
}
