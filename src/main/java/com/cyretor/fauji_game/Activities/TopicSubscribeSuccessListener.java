package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * This class is used to check the response when
 * user subscribes to global topic.
 */
class TopicSubscribeSuccessListener implements OnCompleteListener<Void> {
    final MainActivity activity;

    TopicSubscribeSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Called on every completion, failed or not, so this log does not prove the subscription
        // worked.
        Log.e("kjdfsf", "subscribed successfully");
    }
}
