/*
 * Runs after the accepting player's write to the game_request node finishes. On success it builds
 * a bundle describing the other player from the snapshot taken before the write, then opens the
 * two-player game through GameNavigator. A failed write does nothing.
 */
package com.cyretor.fauji_game.home;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyretor.fauji_game.GameNavigator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;

class GameRequestCompleteListener implements OnCompleteListener<Void> {
    final GameCodeValueListener parentListener;
    final DataSnapshot snapshot;

    GameRequestCompleteListener(GameCodeValueListener parentListener, 
                                DataSnapshot snapshot) {
        this.parentListener = parentListener;
        this.snapshot = snapshot;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("dkfskfssdf", " game request reset success "+snapshot);

            Bundle bundle = new Bundle();
            // Each getValue().toString() assumes the snapshot held user_id, user_name, user_image
            // and user_gender. An absent child gives null, and the toString call then throws.
            bundle.putString("other_user_id", snapshot.child("user_id").getValue().toString());
            bundle.putBoolean("is_accepter", true);
            bundle.putString("other_user_name", snapshot.child("user_name").getValue().toString());
            bundle.putString("other_user_pic", snapshot.child("user_image").getValue().toString());
            bundle.putString("other_user_gender", snapshot.child("user_gender").getValue().toString());
           GameNavigator.startDualGame(parentListener.parentFragment.getActivity(),bundle);


        }
    }
}
