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
                // reset, unlike stop, is allowed in the error state.
                activity.musicPlayer.reset();
                activity.musicPlayer.release();
            } finally {
                // Cleared even if reset or release throws.
                activity.musicPlayer = null;
            }
        }
        return true;
    }
}
