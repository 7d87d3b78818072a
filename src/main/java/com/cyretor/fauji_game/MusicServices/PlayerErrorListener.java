/*
 * Forwards MediaPlayer errors to DartMusicService.onError using the service's static player, then
 * reports the error as handled so no completion callback follows.
 */
package com.cyretor.fauji_game.MusicServices;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final DartMusicService service;

    PlayerErrorListener(DartMusicService service) {
        this.service = service;
    }

    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.service.onError(DartMusicService.player, what, extra);
        return true;
    }
}
