/*
 * Completion callback for the user_action write made by sendImageUploadNotification; it logs only
 * on success, and a failed write is logged by the failure listener attached next to it.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DataWrittenListener implements OnCompleteListener<Void> {
    final AddImageAndNameFragment f; //instance for outer class

    /*constructor of listener class*/
    DataWrittenListener(AddImageAndNameFragment fragment){
        f = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.e("kjdhfskfsdf", "data written successfully");
        }
    }
}
