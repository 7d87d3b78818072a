package com.cyretor.fauji_game.GamePackage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;

/**
 * Adds this match to the stored championship totals for the opponent's document.
 */
class ChampionshipScoreUpdater implements OnCompleteListener<DocumentSnapshot> {
    final NewDualGameActivity activity;
    final String championshipId;

    ChampionshipScoreUpdater(NewDualGameActivity activity, String championshipId) {
        this.activity = activity;
        this.championshipId = championshipId;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot req = task.getResult();
            // Starting values when no record exists: the won count starts at 1 and current_score
            // at the opponent's score in this match.
            long currentScore = 1L;
            long noOfMatches = activity.isAccepter ? activity.userScore : activity.opponentScore;

            // Existing totals are only added when current_score is present, e.g. stored 10 plus
            // pending 4 gives 14.
            if (req.exists() && req.contains("current_score")) {
                noOfMatches = req.getLong("current_score") + noOfMatches;
                currentScore = req.getLong("no_of_matches_won") + currentScore;
            }

            // Written with merge, so fields not in this map stay as they are in the document.
            HashMap<String, Object> map = new HashMap<>();
            map.put("current_score", noOfMatches);
            map.put("no_of_matches_won", currentScore);
            map.put("won_user_id", activity.otherUserId);
            map.put("won_user_name", activity.otherUserName);
            map.put("won_user_gender", activity.otherUserGender);
            map.put("won_user_age", activity.userAge);
            map.put("won_user_image", activity.otherUserPic);

            // The document id is otherUserId, so each opponent has one record per championship.
            activity.firestore.collection("GameChampionships")
                    .document(championshipId)
                    .collection("dart_game")
                    .document(activity.otherUserId)
                    .set(map, SetOptions.merge())
                    .addOnCompleteListener(new ChampionshipSaveListener(this))
                    .addOnFailureListener(new SaveFailureListener(this));
        } else {
            new SaveFailureListener(this).onFailure(task.getException());
        }
    }
}
