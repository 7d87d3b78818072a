package com.cyretor.fauji_game.MusicServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The menu music: MainActivity starts the music service while the music setting is on, and the
 * settings' music off stops it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DartMusicServiceTest {

    @Test
    public void homeLoopsTheMusicUntilTheSettingTurnsItOff() {
        // every media source is a 10 s track for Robolectric's MediaPlayer
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Context context = RuntimeEnvironment.getApplication();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // The manifest's launcher intent, as the home screen would send it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric only records the start: the service runs here from the intent MainActivity sent.
        Intent music = application.getNextStartedService();
        assertEquals(DartMusicService.class.getName(), music.getComponent().getClassName());
        // flags 0 and startId 1, as for a first start.
        Robolectric.buildService(DartMusicService.class, music).create().startCommand(0, 1);
        // player is static, so it can be read without a handle to the service instance.
        assertTrue(DartMusicService.player.isPlaying());
        assertTrue(DartMusicService.player.isLooping());

        activity.findViewById(R.id.setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.off_music).performClick();
        // 1 means off, the same value the other tests use to turn sound off.
        assertEquals(1, new AppPreferences(context).getMusicOnOff());
        // Robolectric records the stop; the service is not destroyed here.
        assertEquals(DartMusicService.class.getName(), application.getNextStoppedService().getComponent().getClassName());
    }
}
