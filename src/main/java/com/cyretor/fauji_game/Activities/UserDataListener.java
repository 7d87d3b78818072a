/*
 * When the Firestore fetch of the user document succeeds, passes the snapshot and the uid it was
 * requested for to MainActivity.restoreUserProfile. A failed fetch is dropped without logging or
 * retrying.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

class UserDataListener implements OnCompleteListener<DocumentSnapshot> {
    final MainActivity activity;
    final String uid;

    UserDataListener(MainActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {

        if (task.isSuccessful()) {
            Log.e("sdfjdkslff", "task success get user data ");
            DocumentSnapshot doc = task.getResult();
            activity.restoreUserProfile(doc, uid);
        }

    }
}
