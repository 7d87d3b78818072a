/*
 * Firestore read callback that adds the local player's match result to their championship record.
 * It sums the stored totals with playerScore and one win, then merge-writes them along with the
 * profile fields from userSession.
 */
package com.cyretor.fauji_game.GamePackage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;

class PlayerChampionshipUpdater implements OnCompleteListener<DocumentSnapshot> {
    final NewDualGameActivity activity;
    final String championshipId;

    PlayerChampionshipUpdater(NewDualGameActivity activity, String championshipId) {
        this.activity = activity;
        this.championshipId = championshipId;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot record = task.getResult();
            // With no stored record the won count starts at 1 and current_score at
            // playerScore.
            long wonCount = 1L;
            long score = activity.playerScore;

            // Example: stored current_score 40 and no_of_matches_won 2 with playerScore 15 give 55
            // and 3 wins.
            if (record.exists() && record.contains("current_score")) {
                score = record.getLong("current_score") + score;
                wonCount = record.getLong("no_of_matches_won") + wonCount;
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("current_score", score);
            map.put("no_of_matches_won", wonCount);
            map.put("won_user_id", activity.userSession.getUid());
            map.put("won_user_name", activity.userSession.getUserName());
            map.put("won_user_gender", activity.userSession.getUserGender());
            map.put("won_user_age", activity.userSession.getUserAge());
            map.put("won_user_image", activity.userSession.getUserProfilePic());

            // The target is GameChampionships/{championshipId}/dart_game/{uid}, and merge keeps
            // any other stored fields.
            activity.firestore.collection("GameChampionships")
                    .document(championshipId)
                    .collection("dart_game")
                    .document(activity.userSession.getUid())
                    .set(map, SetOptions.merge())
                    .addOnCompleteListener(new PlayerChampionshipSaveListener(this))
                    .addOnFailureListener(new PlayerChampionshipFailureListener(this));
        } else {
            // A failed read goes to the same logger with the task's exception, and no write
            // happens.
            new PlayerChampionshipFailureListener(this).onFailure(task.getException());
        }
    }
}
