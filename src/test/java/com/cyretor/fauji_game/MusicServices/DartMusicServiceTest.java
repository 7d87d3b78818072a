package com.cyretor.fauji_game.MusicServices;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyretor.fauji_game.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The music service loops the level music while the music setting is on (2), plays nothing when
 * it is off, and releases the player when destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class DartMusicServiceTest {

    @Test
    public void playsLevelMusicOnlyWhenMusicIsOn() {
        // every media source is a 10 s track for Robolectric's MediaPlayer
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

        prefs.setMusicOnOff(2);
        ServiceController<DartMusicService> service = Robolectric.buildService(DartMusicService.class).create().startCommand(0, 1);
        assertTrue(DartMusicService.player.isPlaying());
        assertTrue(DartMusicService.player.isLooping());
        service.destroy();
        assertNull(DartMusicService.player);

        prefs.setMusicOnOff(1);
        Robolectric.buildService(DartMusicService.class).create().startCommand(0, 2);
        assertNull(DartMusicService.player);
    }
}
