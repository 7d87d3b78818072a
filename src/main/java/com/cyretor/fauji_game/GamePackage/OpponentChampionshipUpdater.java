/*
 * Firestore read callback that adds the opponent's match result to their championship record. It
 * sums the stored current_score and no_of_matches_won with this match's values, then merge-writes
 * the totals along with the opponent's profile fields.
 */
package com.cyretor.fauji_game.GamePackage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;

class OpponentChampionshipUpdater implements OnCompleteListener<DocumentSnapshot> {
    final NewDualGameActivity activity;
    final String championshipId;

    OpponentChampionshipUpdater(NewDualGameActivity activity, String championshipId) {
        this.activity = activity;
        this.championshipId = championshipId;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot record = task.getResult();
            // Starting values when no record exists: the won count starts at 1 and current_score
            // at the opponent's score in this match.
            long wonCount = 1L;
            long score = activity.isAccepter ? activity.firstPlayerScore : activity.secondPlayerScore;

            // Example: stored current_score 40 and no_of_matches_won 2 with a match score of 15
            // give 55 and 3. With no record, the write is 15 and 1.
            if (record.exists() && record.contains("current_score")) {
                score = record.getLong("current_score") + score;
                wonCount = record.getLong("no_of_matches_won") + wonCount;
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("current_score", score);
            map.put("no_of_matches_won", wonCount);
            map.put("won_user_id", activity.otherUserId);
            map.put("won_user_name", activity.otherUserName);
            map.put("won_user_gender", activity.otherUserGender);
            map.put("won_user_age", activity.userAge);
            map.put("won_user_image", activity.otherUserPic);

            // The document is GameChampionships/{championshipId}/dart_game/{otherUserId}. Merge
            // leaves fields that are not in the map untouched.
            activity.firestore.collection("GameChampionships")
                    .document(championshipId)
                    .collection("dart_game")
                    .document(activity.otherUserId)
                    .set(map, SetOptions.merge())
                    .addOnCompleteListener(new OpponentChampionshipSaveListener(this))
                    .addOnFailureListener(new OpponentChampionshipFailureListener(this));
        } else {
            // A failed read goes to the same logger with the task's exception, and nothing is
            // written.
            new OpponentChampionshipFailureListener(this).onFailure(task.getException());
        }
    }
}
