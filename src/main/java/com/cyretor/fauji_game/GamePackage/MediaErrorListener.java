/*
 * Error callback for the single-player music. It releases the player and always nulls the field in
 * finally, even if stop or release throws. Returning true marks the error as handled.
 */
package com.cyretor.fauji_game.GamePackage;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final NewGameActivity activity;

    MediaErrorListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (activity.musicPlayer != null) {
            try {
                activity.musicPlayer.stop();
                activity.musicPlayer.release();
            } finally {
                activity.musicPlayer = null;
            }
        }
        return true;
    }
}
