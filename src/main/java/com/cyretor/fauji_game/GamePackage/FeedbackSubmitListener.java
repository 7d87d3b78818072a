/*
 * Completion callback for a feedback write. It only logs when the task succeeded; an unsuccessful
 * task produces no log or any other action.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FeedbackSubmitListener implements OnCompleteListener<Void> {
    final NewDualGameActivity activity;

    FeedbackSubmitListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("kdsfhsfsfsf", "feed back submitted successfully");
        }
    }
}
