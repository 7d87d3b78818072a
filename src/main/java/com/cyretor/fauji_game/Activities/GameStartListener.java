/*
 * Waits for another player to accept the loading screen's own game request. When a snapshot
 * carries is_start true and this screen has not started an acceptance itself, it detaches
 * requestListener and deletes this user's game_request entry. It then marks the screen accepted,
 * cancels the timeout timer, opens the dual game with the other player's id, name, picture and
 * gender, and finishes the loading screen. Snapshots where is_start is false or missing, and
 * database cancellations, change nothing.
 */
package com.cyretor.fauji_game.Activities;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cyretor.fauji_game.GameNavigator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * This class is used to listen the event when other user
 * accept the request and start game.
 */
class GameStartListener implements ValueEventListener {
    final OnlineGameLoadingScreen screen;

    GameStartListener(OnlineGameLoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if(snapshot.hasChild("is_start")){
                // Once startingOwnRequest is set, this side is accepting someone else's request, so a
                // start seen here is ignored.
                if(!screen.startingOwnRequest){
                    boolean isStarted = ((boolean) snapshot.child("is_start").getValue());
                    String otherUserId = (String) snapshot.child("usr_id").getValue();
                    String otherUserName = (String) snapshot.child("usr_name").getValue();
                    String otherUserImage = (String) snapshot.child("usr_img").getValue();
                    String otherUserGender = (String) snapshot.child("usr_gender").getValue();

                    if (isStarted) {
                        // Game will start from here
                        screen.databaseRef.removeEventListener(screen.requestListener);
                        // This removes the whole game_request entry under this uid, including
                        // every session child, not only the current session.
                        screen.databaseRef.child("game_request").child("" + screen.prefs.getUid()).removeValue();

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_form_global", true);
                        bundle.putString("other_user_id", otherUserId);
                        bundle.putString("other_user_name", otherUserName);
                        bundle.putString("other_user_pic", otherUserImage);
                        bundle.putString("other_user_gender", otherUserGender);
                        // The screen is marked accepted and the timer cancelled before navigation,
                        // so RequestCountdownTimer.onFinish does not call findOpponent again.
                        screen.accepted = true;
                        screen.timeoutTimer.cancel();
                        GameNavigator.startDualGame(screen, bundle);
                        screen.finish();
                        System.gc();
                    }
                }
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
