/*
 * Success path of the opponent picture download. It decodes the downloaded bytes into a bitmap,
 * crops it to a circle and loads it into opponentInfo with true as the third argument, then starts
 * the game.
 */
package com.cyretor.fauji_game.GamePackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

class ImageSuccessListener implements OnSuccessListener<byte[]> {
    final NewDualGameActivity activity;

    ImageSuccessListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(byte[] bytes) {
        Log.e("kdjsfsdf", "image byte is obtained at position 0");

        Log.e("kjhdfksdfsfsf", "success case ");
        // With no opponentInfo, the bytes are dropped and the game is not started from here.
        if (activity.opponentInfo != null) {
            Bitmap profileBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap circularProfile = activity.makeCircleBitmap(profileBitmap);
            activity.opponentInfo.load(activity, circularProfile, true, true);
            activity.onGameStart();
        }
    }
}
