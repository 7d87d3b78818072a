package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * This class is used to check the response
 * when user subscribes to global topic.
 */
class TopicSubscribeFailureListener implements OnFailureListener {
    final MainActivity activity;

    TopicSubscribeFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The failure is only logged; the subscription is not retried.
        Log.e("fsdkfjsf", " topic is subscribe failed " + e.getMessage());
    }
}
