/*
 * Completion callback for a Play services Task that writes a log line only when the task succeeded
 * and does nothing otherwise. The activity it holds is not read.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class StatsUpdateCompleteListener
        implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("kjdhsfsfd", " task successfull ");
        }
    }

    StatsUpdateCompleteListener(NewDualGameActivity newDualGameActivity) {
        this.activity = newDualGameActivity;
    }

    final NewDualGameActivity activity;
}
