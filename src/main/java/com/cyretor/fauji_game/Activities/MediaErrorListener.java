package com.cyretor.fauji_game.Activities;

import android.media.MediaPlayer;

/**
 * This class swallows media player errors by reporting them as handled.
 */
class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final MainActivity activity;

    MediaErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true marks the error as handled, so the player's completion listener is not
        // called for it.
        return true;
    }
}
