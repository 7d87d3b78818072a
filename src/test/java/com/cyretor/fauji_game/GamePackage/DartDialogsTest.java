package com.cyretor.fauji_game.GamePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * The dart game's dialogs at level 2: the level info (pause button) lists the targets and both of
 * its buttons go on playing; the pause dialog (Back or the help button) plays on or leaves for home.
 */
@RunWith(RobolectricTestRunner.class)
public class DartDialogsTest {

    private NewGameActivity activity;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        // The device info is stored before any game screen is built.
        prefs.saveDeviceInfo(480, 800, 1f);
        // Marked done so the level opens without the tutorial.
        prefs.setTutorialDone(true);
        // Robolectric's MediaPlayer plays only sources it is told about: let every sound last 1 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager has no sensors until one is added, so the game would find no
        // accelerometer.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // as the level grid starts it: through the loading screen, which also keeps the density
        Intent loading = new Intent(context, GameLoadingScreen.class).putExtra("next_level", 2);
        GameLoadingScreen screen = Robolectric.buildActivity(GameLoadingScreen.class, loading).setup().get();
        // One second lets the loading screen's delayed start of the game run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The game starts from the intent the loading screen sent, with its extras.
        activity = Robolectric.buildActivity(NewGameActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a view in the most recent dialog and returns that dialog, so the caller can check
     * whether the click closed it.
     */
    private static Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    @Test
    public void levelInfoListsTheTargetsAndPlaysOn() {
        activity.findViewById(R.id.pause_button).performClick();
        // isPlaying is static, so it holds for whichever game screen is current.
        assertFalse(NewGameActivity.isPlaying);
        Dialog info = ShadowDialog.getLatestDialog();
        // level 2 of the database: 4 hits on purple, 5 on yellow, 2 on blue
        assertEquals("* hit 4 purple balls\n* hit 5 yellow balls\n* hit 2 blue balls\n",
                ((TextView) info.findViewById(R.id.info_text)).getText().toString());
        // Play again and close both dismiss the info dialog and resume play.
        assertFalse(click(R.id.play_again).isShowing());
        assertTrue(NewGameActivity.isPlaying);

        activity.findViewById(R.id.pause_button).performClick();
        assertFalse(click(R.id.close_dialog).isShowing());
        assertTrue(NewGameActivity.isPlaying);
    }

    @Test
    public void pausePlaysOnOrLeavesForHome() {
        // Back opens the pause dialog instead of leaving the game.
        activity.onBackPressed();
        assertFalse(NewGameActivity.isPlaying);
        assertFalse(click(R.id.play_again).isShowing());
        assertTrue(NewGameActivity.isPlaying);

        activity.findViewById(R.id.help_puzzle).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // In the pause dialog, close leaves for home and finishes the game screen.
        click(R.id.close_dialog);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
