/*
 * Handles the result of a Firestore query for game requests and hands the first existing document
 * to OnlineGameLoadingScreen.startGameWith, which starts the match against that player. The
 * document is mapped to GameRequestData for the id, name, picture, gender and age, while the
 * played and won counts are read straight from the snapshot. A failed query, an empty result, or a
 * result with no existing document starts nothing.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.cyretor.fauji_game.model.GameRequestData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * This class holds the code to handle game request query when extracting data
 * from the firebase database.
 */
class GameRequestQueryListener implements OnCompleteListener<QuerySnapshot> {

    final OnlineGameLoadingScreen screen;

    GameRequestQueryListener(OnlineGameLoadingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.e("jdsfkssddsf", "task is successfull");
            Log.e("jdsfkssddsf", "task result size " + task.getResult().size());
            for (DocumentSnapshot doc : task.getResult()) {
                if (doc.exists()) {
                    // Only the first existing document is used.
                    GameRequestData data = doc.toObject(GameRequestData.class);
                    long gamesPlayed;
                    long gamesWon;
                    // A document without the field defaults to 0. For example, a new player with
                    // no no_of_game_played field is passed as 0 games played.
                    if(doc.contains("no_of_game_played")){
                        gamesPlayed = doc.getLong("no_of_game_played");
                    }else{
                        gamesPlayed = 0;
                    }
                    if(doc.contains("no_of_matches_won")){
                        gamesWon = doc.getLong("no_of_matches_won");
                    }else{
                        gamesWon = 0;
                    }

                    Log.e("jdsfkssddsf", "accepting the game request");

                    // The argument order differs from the local variables: wins come before gender
                    // and games played come after it, matching the parameters of startGameWith.
                    screen.startGameWith(data.getUserId(), data.getUserName(), data.getUserImage(),
                            gamesWon, data.getUserGender(), gamesPlayed, data.getUserAge());
                    break;
                } else {
                    Log.e("jdsfkssddsf", "Document not exist ");
                }
            }
        }
    }
}
