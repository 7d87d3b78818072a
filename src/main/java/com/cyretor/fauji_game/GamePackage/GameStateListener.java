/*
 * Realtime Database listener that mirrors the shared match node into NewDualGameActivity. It
 * copies the ad and game-over flags, restarts on a play-again request, and takes the other
 * player's score. If the node lacks is_start, it shows the exit dialog.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class GameStateListener implements ValueEventListener {
    final NewDualGameActivity activity;

    GameStateListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        if (dataSnapshot.exists()) {

            // A node without is_start is treated as a match that is gone. The exit dialog opens
            // unless a video ad is being shown.
            if (dataSnapshot.hasChild("is_start")) {
                boolean isStarted = (boolean) dataSnapshot.child("is_start").getValue();

                if (dataSnapshot.hasChild("is_ad_played")) {
                    activity.isAdPlayed = (boolean) dataSnapshot.child("is_ad_played").getValue();
                }

                // isGameOver is refreshed from this same snapshot before the score check below. A
                // snapshot that marks the game over therefore already blocks its own score.
                if (dataSnapshot.hasChild("is_game_over")) {
                    activity.isGameOver = (boolean) dataSnapshot.child("is_game_over").getValue();
                }

                if (dataSnapshot.hasChild("is_play_again")) {
                    // A true is_play_again restarts the match and stamps lastPauseTime with the
                    // current time.
                    if ((boolean)dataSnapshot.child("is_play_again").getValue()){
                        activity.restartGame();
                        activity.lastPauseTime  = System.currentTimeMillis();
                    }
                }

                Log.e("jkfhsfsdf","this is document "+dataSnapshot);
                Log.e("jkfhsfsdf","isStart "+isStarted+" isGameOver "+activity.isGameOver);

                if (isStarted) {
                    if (!activity.isGameOver){
                        // Each side reads the key the other side writes in ScoreUpdateRunnable.
                        // The accepter reads score_1 into firstPlayerScore, and the other player
                        // reads score_2 into secondPlayerScore.
                        if (activity.isAccepter){
                            if (dataSnapshot.hasChild("score_1")){
                                //get the user score from firebase
                                Long score = (Long) dataSnapshot.child("score_1").getValue();
                                Log.e("sdjsdffskf","this is next move value "+score);
                                activity.firstScoreView.setText("Score : "+score );
                                activity.firstPlayerScore = score.intValue();
                            }
                        }else {
                            if (dataSnapshot.hasChild("score_2")){
                                //get the user score from firebase
                                Long score = (Long) dataSnapshot.child("score_2").getValue();
                                Log.e("sdjsdffskf","this is next move value "+score);
                                activity.secondScoreView.setText("Score : "+score);
                                activity.secondPlayerScore = score.intValue();
                            }
                        }
                    }
                }
            }else {
                if (!activity.isVideoAdShown){
                    activity.showExitDialog(activity);
                }
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
