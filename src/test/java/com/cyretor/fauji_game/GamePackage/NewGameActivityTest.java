/*
 * Drives the dart/ball game under Robolectric along the route a player takes. Each test starts a
 * level through the loading screen, releasing its delayed launch by advancing the main looper. It
 * then feeds NewGameActivity the callbacks GameView would send (onBallHit, onMissedBallsChanged).
 * Finally it checks the dialog that appears and what was written to AppPreferences and
 * GameDatabase. setUp runs before any activity is built, so the activities already find saved
 * device info, a finished tutorial, sounds with a known length and an accelerometer.
 */
package com.cyretor.fauji_game.GamePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;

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
 * The dart/ball puzzle game: a level started through GameLoadingScreen is loaded from the local
 * database into NewGameActivity; clearing every target ball shows the result and saves the stars
 * and the next level, too many misses show the game-over dialog whose retry goes back through the
 * loading screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGameActivityTest {

    /**
     * The application context shared by the preferences, the intents and every GameDatabase the
     * tests open.
     */
    private Context context;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Reads the same stored preferences the activities write, so assertions see the level they
        // saved.
        prefs = new AppPreferences(context);
        // Saves a 480 x 800 screen at density 1 before the first activity is built.
        prefs.saveDeviceInfo(480, 800, 1f);
        // Marks the tutorial as done before the first activity is built.
        prefs.setTutorialDone(true);
        // Robolectric's MediaPlayer plays only sources it is told about: let every sound last 1 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Robolectric's SensorManager lists no sensors by default, so an accelerometer is
        // registered for the activities to find.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /**
     * The loading screen takes the level as "next_level" and must hand it on as "clicked_level";
     * both are checked before the game activity is built.
     */
    private NewGameActivity startLevelThroughLoadingScreen(int level) {
        Intent loading = new Intent(context, GameLoadingScreen.class).putExtra("next_level", level);
        GameLoadingScreen screen = Robolectric.buildActivity(GameLoadingScreen.class, loading).setup().get();
        // Lets one second of main-looper time pass, so work the loading screen posted with a delay
        // runs before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewGameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(level, started.getIntExtra("clicked_level", 0));
        // Builds the game from the exact intent the loading screen produced, so its extras reach
        // NewGameActivity unchanged.
        return Robolectric.buildActivity(NewGameActivity.class, started).setup().get();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, or a NullPointerException if
     * the dialog lacks it.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void clearingEveryTargetSavesStarsAndOpensTheNextLevel() {
        NewGameActivity activity = startLevelThroughLoadingScreen(2);
        // currentLevel is static, so it holds the level of the most recently started game in this
        // process.
        assertEquals(2, NewGameActivity.currentLevel);

        // Level 2 of the database holds three target balls; GameView reports each one destroyed.
        for (int ball = 0; ball < 3; ball++) {
            // Ball indexes 0, 1 and 2 each reported once.
            activity.onBallHit(ball, 0);
        }
        // The result dialog shows only after posted work runs, so the looper is advanced before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Level 2", text(result, R.id.level_heading));
        // Clearing level 2 raises the saved user level to 3.
        assertEquals(3, prefs.getCurrentUserLevel());
        // getAllLevels is zero-based here: index 1 is level 2, saved with 3 stars.
        assertEquals(3, new GameDatabase(context).getAllLevels().get(1).getStars());

        // Next does not open the game directly; it goes back through the loading screen with
        // next_level 3.
        result.findViewById(R.id.next_level_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameLoadingScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("next_level", 0));
    }

    @Test
    public void levelThatWinsAGunShowsItBeforeTheResult() {
        // Finishing level 5 wins the first gun, a jackpot.
        NewGameActivity activity = startLevelThroughLoadingScreen(5);
        for (int ball = 0; ball < 3; ball++) {
            activity.onBallHit(ball, 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The gun dialog is the latest one, so it was shown after any result dialog.
        Dialog gunWon = ShadowDialog.getLatestDialog();
        assertEquals("Jackpot!! ", text(gunWon, R.id.dialog_heading));
        // Skipping replaces it with the result dialog, which becomes the latest.
        gunWon.findViewById(R.id.skip_to_result).performClick();
        assertEquals("Level 5", text(ShadowDialog.getLatestDialog(), R.id.level_heading));
        // Once awarded, the gun is no longer returned for level 5.
        assertNull(new GameDatabase(context).getGunForLevel(5));
    }

    @Test
    public void tooManyMissesShowGameOverAndRetryRestartsTheLevel() {
        NewGameActivity activity = startLevelThroughLoadingScreen(2);

        // Three balls make 33 % per miss; the fourth miss passes 100 %.
        activity.onMissedBallsChanged(4);

        Dialog gameOver = ShadowDialog.getLatestDialog();
        // The game-over dialog offers the retry with coins.
        assertNotNull(gameOver.findViewById(R.id.retry_with_coin));
        // A lost level unlocks nothing: the saved user level stays 1.
        assertEquals(1, prefs.getCurrentUserLevel());

        // Play again restarts the same level 2 through the loading screen.
        gameOver.findViewById(R.id.play_again).performClick();
        Intent retry = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameLoadingScreen.class.getName(), retry.getComponent().getClassName());
        assertEquals(2, retry.getIntExtra("next_level", 0));
    }
}
