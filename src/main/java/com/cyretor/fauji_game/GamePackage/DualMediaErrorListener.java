package com.cyretor.fauji_game.GamePackage;

import android.media.MediaPlayer;

/**
 * Releases the music player after an error and reports it as handled.
 */
class DualMediaErrorListener implements MediaPlayer.OnErrorListener {
    final NewDualGameActivity activity;

    DualMediaErrorListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (activity.musicPlayer != null) {
            try {
                activity.musicPlayer.stop();
                activity.musicPlayer.release();
            } finally {
                // Cleared even if stop or release throws.
                activity.musicPlayer = null;
            }
        }
        return true;
    }
}
