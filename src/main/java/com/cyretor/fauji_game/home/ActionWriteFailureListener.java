/*
 * Logs the message of a failed Realtime Database write; the fragment reference is stored, but
 * onFailure does not use it.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/*listener for action write failure*/
class ActionWriteFailureListener implements OnFailureListener {

    final AddImageAndNameFragment f; //instance for outer class

    ActionWriteFailureListener(AddImageAndNameFragment fragment){
        f = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("kjdhfskfsdf", "this is error " + e.getMessage());
    }
}
