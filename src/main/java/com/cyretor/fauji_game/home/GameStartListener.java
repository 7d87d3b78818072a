package com.cyretor.fauji_game.home;

import android.os.Bundle;

import com.cyretor.fauji_game.GameNavigator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/*listener for game start from other user/listens for game start*/
class GameStartListener implements ValueEventListener {

    final PlayWithFriendFragment f; //instance for outer class

    /*constructor of listener class*/
    GameStartListener(PlayWithFriendFragment fragment){
        f = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Watches game_request/gameCode; reacts only once is_start exists and is true, ignoring
        // the initial false write.
        if(snapshot.exists()){
            if(snapshot.hasChild("is_start")){
                // Unboxing throws if is_start holds a non-boolean or null value.
                boolean start = (Boolean)snapshot.child("is_start").getValue();
                String otherUserId = (String)snapshot.child("usr_id").getValue();
                String otherUserName = (String)snapshot.child("usr_name").getValue();
                String otherUserImage = (String)snapshot.child("usr_img").getValue();
                String otherUserGender = (String)snapshot.child("usr_gender").getValue();
                if(start){
                    //if game started remove the request from listening and navigate to game activity
                    f.gameRequestRef.removeEventListener(f.gameListener);
                    // Deletes the game_request/gameCode node, now that the friend has joined.
                    f.gameRequestRef.removeValue();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_form_global",true);
                    bundle.putString("other_user_id",otherUserId);
                    bundle.putString("other_user_name",otherUserName);
                    bundle.putString("other_user_pic",otherUserImage);
                    bundle.putString("other_user_gender",otherUserGender);
                    // Marks the game as started before leaving the screen.
                    f.gameStarted = true;
                    GameNavigator.startDualGame(f.getActivity(), bundle);
                }
            }
        }
    }

    /**
     * Database cancellation is ignored, so the screen keeps waiting silently.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }
}
