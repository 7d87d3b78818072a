/*
 * Failure path of the opponent picture download. It uses the bundled placeholder image instead,
 * crops it to a circle and loads it into opponentInfo with false as the third argument, then
 * starts the game.
 */
package com.cyretor.fauji_game.GamePackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cyretor.fauji_game.R;
import com.google.android.gms.tasks.OnFailureListener;

class ImageFailureListener implements OnFailureListener {
    final NewDualGameActivity activity;

    ImageFailureListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("kjhdfksdfsfsf", "failure case ");
        // If opponentInfo is null, nothing is loaded and onGameStart is not called; only the logs
        // run.
        if (activity.opponentInfo != null) {
            Bitmap profileBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.player_image_place_holder);
            Bitmap circularProfile = activity.makeCircleBitmap(profileBitmap);
            activity.opponentInfo.load(activity, circularProfile, false, true);
            activity.onGameStart();
        }
        Log.e("kdjsfsdf", " image byte is error  at 0 error " + exception.getMessage());
    }
}
