/*
 * Reacts to a database snapshot. When the snapshot holds is_start set to false, it claims the
 * session for the opponent found by the Firestore query. It writes is_start true plus the
 * opponent's id, name, picture and gender to game_request/<own uid>/<gameSession>, and
 * AcceptedGameListener opens the game once that write completes. The opponent's age and match
 * counts are kept only so AcceptedGameListener can copy them into the game bundle. A missing
 * snapshot, a missing is_start, or is_start already true leaves the listener doing nothing beyond
 * logging.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * This class holds the code to handle the value event when data is fetched.
 */
class GameRequestWriteListener implements ValueEventListener {

    final String userId;
    final String userName;
    final String userImage;
    final String userGender;
    final long userAge;
    final long gamesWon;
    final long gamesPlayed;
    final DatabaseReference reference;
    final OnlineGameLoadingScreen screen;

    /**
     * The parameter order is games played before games won, and the last parameter, age, is stored
     * as userAge.
     */
    GameRequestWriteListener(OnlineGameLoadingScreen screen, String userId, String userName, String userImage, String userGender, DatabaseReference reference,long gamesPlayed, long gamesWon, long age) {
        this.screen = screen;
        this.userId = userId;
        this.userName = userName;
        this.userImage = userImage;
        this.userGender = userGender;
        this.reference = reference;
        this.gamesPlayed = gamesPlayed;
        this.gamesWon = gamesWon;
        this.userAge = age;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        Log.e("jdsfkssddsf", "fetching data error " + error.getMessage());
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            Log.e("jdsfkssddsf", " global data " + snapshot);
            if (snapshot.hasChild("is_start")) {
                // The cast assumes is_start is stored as a boolean value.
                boolean isStarted = ((boolean) snapshot.child("is_start").getValue());
                if (!isStarted) {
                    //Match is not started.
                    // Game will start from here
                    HashMap<String, Object> addingHashMap = new HashMap<>();
                    addingHashMap.put("is_start", true);
                    addingHashMap.put("usr_id", userId);
                    addingHashMap.put("usr_name", userName);
                    addingHashMap.put("usr_img", userImage);
                    addingHashMap.put("usr_gender", userGender);
                    // This flag is set before the write is sent. Any GameStartListener callback
                    // caused by this write therefore already sees it and skips starting a second
                    // game.
                    screen.startingOwnRequest = true;
                    Log.e("jdsfkssddsf", "set accepting the game request");
                    reference.child("game_request").child("" + screen.prefs.getUid()).child(screen.gameSession)
                            .setValue(addingHashMap).addOnCompleteListener(new AcceptedGameListener(this, snapshot));
                }
            }
        } else {
            Log.e("jdsfkssddsf", " data not exist global data " + snapshot);
        }
    }
}
