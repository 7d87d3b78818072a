/*
 * Drives the dart game under Robolectric the way a player reaches it, and checks scoring, tilt
 * steering, endless mode, missed balls, draw-thread pause and resume, stars, coins, the retry
 * video and the credits screen. The helpers build each path. home launches MainActivity.
 * playFromLevels clicks through the level grid and the loading screen to a set-up NewGameActivity.
 * surface starts GameView's draw thread and records the view so tearDown can stop it. frame
 * advances one tick and one render on a shared off-screen canvas, while touch and clearLevel stand
 * in for the player's input and for ball hits. setUp resets preferences, sounds, the accelerometer
 * and GameView's static state, which would otherwise carry over from one test to the next.
 */
package com.cyretor.fauji_game.GamePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.Activities.GameLastCreaditScreen;
import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The dart game as the player reaches it: home (from the launcher intent) → Levels → a level cell
 * → GameLoadingScreen → NewGameActivity, or Endless from home. GameView's frames are drawn by the
 * test on a Bitmap canvas, one tick and one render each, as its draw thread does on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DartGameJobsTest {

    private Context context;
    private AppPreferences prefs;
    private SensorManager sensorManager;
    /**
     * Off-screen 480 by 800 canvas that every frame renders into; the touch loops keep x below
     * 480, inside its width.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
    /**
     * Every GameView whose draw thread a test started, so tearDown can stop each one even when the
     * test fails.
     */
    private final List<GameView> surfaces = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(context);
        // Tutorial marked done so a level opens without it; the tests that need the tutorial turn
        // it back on before opening the game.
        prefs.setTutorialDone(true);
        // Current user level 2 matches the level most tests open through playFromLevels.
        prefs.setCurrentUserLevel(2);
        // Robolectric's MediaPlayer plays only sources it is told about: let every sound last 1 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // One accelerometer is registered so tilt control has a sensor to listen to and the test
        // can send readings through the shadow.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // These flags are static on GameView, so a dart left in flight by an earlier test would
        // carry into this one without the reset.
        GameView.centerDartFired = GameView.leftDartFired = GameView.rightDartFired = false;
        // Also static, so it is reset to 0 for the same reason.
        GameConfig.extraFallStep = 0;
    }

    @After
    public void tearDown() {
        for (GameView view : surfaces) {
            // Each view is resumed before its draw thread is stopped, so a test that left the game
            // paused ends the same way as one that did not.
            view.resume();
            view.stopDrawThread();
        }
    }

    /**
     * Runs queued main-looper work, commits pending fragment transactions, then runs the looper
     * again for work those transactions posted; a click that swaps a fragment is only visible
     * after all three.
     */
    private static void idle(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds MainActivity with the package's launcher intent, as the system would start it, takes
     * it through create, start and resume, then lets its queued work and fragments settle.
     */
    private MainActivity home() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(activity);
        return activity;
    }

    private ActivityController<NewGameActivity> playFromLevels(int level) {
        MainActivity home = home();
        home.findViewById(R.id.level_btn).performClick();
        idle(home);
        RecyclerView grid = home.findViewById(R.id.level_recycler_view);
        // Levels 1 to 100 fill grid positions 0 to 99 and the count wraps every 100: level 2 is
        // position 1, level 800 is 799 % 100 = 99.
        int position = (level - 1) % 100;
        // The cell must be scrolled into view and laid out first, or
        // findViewHolderForAdapterPosition returns null for it.
        grid.scrollToPosition(position);
        idle(home);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click only records an intent on the shadow, so the loading screen is built by hand
        // from that intent.
        Intent loading = shadowOf(home).getNextStartedActivity();
        GameLoadingScreen screen = Robolectric.buildActivity(GameLoadingScreen.class, loading).setup().get();
        // One second of main-looper time lets the loading screen start NewGameActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewGameActivity.class.getName(), started.getComponent().getClassName());
        // Returns the controller rather than the activity so tests can drive pause and resume.
        return Robolectric.buildActivity(NewGameActivity.class, started).setup();
    }

    /** The surface comes up: GameView's draw thread starts (Robolectric's surface gives it no canvas). */
    private GameView surface(NewGameActivity activity) {
        GameView view = activity.findViewById(R.id.dart_game_view);
        // Called directly because Robolectric never creates a surface for the holder on its own.
        view.surfaceCreated(view.getHolder());
        surfaces.add(view);
        return view;
    }

    /**
     * One tick, then one render on the shared canvas; loops call this to advance the game one
     * frame at a time.
     */
    private void frame(GameView view) {
        view.tick();
        view.renderFrame(canvas);
    }

    /**
     * Every touch lands at y = 700, near the bottom of the 800-high canvas; only x and the action
     * vary.
     */
    private static void touch(GameView view, int action, float x) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 700, 0));
    }

    /**
     * A missing id or a view that is not a TextView makes this throw rather than return an empty
     * string.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk that appends the text of each TextView under view, in child order; leaf
     * views that are not TextViews add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Reports a hit on balls 0 to balls - 1 the way GameView reports hits, then lets one second of
     * main-looper time pass so the result dialog can show.
     */
    private static void clearLevel(NewGameActivity activity, int balls) {
        for (int ball = 0; ball < balls; ball++) {
            activity.onBallHit(ball, 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void thrownDartsFlyHitBallsAndScore() {
        NewGameActivity activity = playFromLevels(2).get();
        GameView view = surface(activity);
        TextView score = activity.findViewById(R.id.user_score);
        // The starting text is kept so the loop runs only until the first hit changes it.
        String before = score.getText().toString();

        // Slide the staff across the screen and throw whenever the darts are back.
        for (int i = 0; i < 4000 && score.getText().toString().equals(before); i++) {
            // x = (i * 3) % 480 sweeps 0 to 477 over 160 frames, then starts again at 0; the loop
            // gives up after 4000 frames.
            touch(view, MotionEvent.ACTION_MOVE, (i * 3) % 480);
            touch(view, MotionEvent.ACTION_UP, (i * 3) % 480);
            frame(view);
        }
        // Parsed as an integer, so once changed the score text must be a plain number.
        assertTrue(Integer.parseInt(score.getText().toString()) > 0);
    }

    @Test
    public void tiltChosenInSettingsSteersTheStaffByTheAccelerometer() {
        MainActivity home = home();
        home.findViewById(R.id.setting).performClick();
        idle(home);
        // Selecting tilt in settings stores the control choice before the level opens.
        home.findViewById(R.id.tilt_select).performClick();
        // The tutorial is turned back on after settings so its text shows which step the tilt
        // completed.
        prefs.setTutorialDone(false);
        NewGameActivity activity = playFromLevels(2).get();
        GameView view = surface(activity);
        // One frame is drawn before any sensor reading arrives.
        frame(view);

        // Tilting left takes the staff to the left edge, where the tutorial's first step is done.
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sixty identical readings of x = 9 are sent to every registered listener.
        for (int i = 0; i < 60; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{9f, 0f, 0f}).build());
        }
        assertEquals("Touch on the bottom of the screen to fire the dart.",
                ((TextView) activity.findViewById(R.id.tutorial_text)).getText().toString());
    }

    @Test
    public void endlessFromHomeOpensTheDartGamesEndlessMode() {
        MainActivity home = home();
        home.findViewById(R.id.end_less).performClick();
        idle(home);

        // Endless mode skips the loading screen: home starts NewGameActivity directly.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NewGameActivity.class.getName(), started.getComponent().getClassName());
        NewGameActivity activity = Robolectric.buildActivity(NewGameActivity.class, started).setup().get();
        RecyclerView strip = activity.findViewById(R.id.puzzle_balls);
        // In endless mode the ball strip's adapter holds 500 items.
        assertEquals(500, strip.getAdapter().getItemCount());
    }

    @Test
    public void aMissedTargetBallCountsAtOnce() {
        // The first level of a new player: every ball, from the first six on, is the target colour.
        prefs.setTutorialDone(false);
        NewGameActivity activity = playFromLevels(2).get();
        GameView view = surface(activity);
        frame(view);
        // Private fields read by reflection; balls is the live list object, so each later frame
        // changes what the loop sees.
        List<BallSprite> balls = ReflectionHelpers.getField(view, "balls");
        int target = ReflectionHelpers.getField(view, "targetBallId");
        int bottom = ReflectionHelpers.getField(view, "bottomLimit");

        // Balls fall untouched until target-coloured ones pass the bottom: each counts at once.
        int missed = 0;
        // Runs for at most 3000 frames and stops at the first frame in which a miss is seen.
        for (int i = 0; i < 3000 && missed == 0; i++) {
            for (BallSprite ball : balls) {
                assertEquals(target, ball.getBallId());
                // A ball counts as missed when it has the target colour, its bottom edge is past
                // the view's bottomLimit and it has not exploded.
                missed += ball.getBallId() == target && ball.bottomLimit > bottom && !ball.exploded ? 1 : 0;
            }
            Ball extra = ReflectionHelpers.getField(view, "extraBall");
            assertTrue(extra == null || extra.getBallId() == target);
            frame(view);
        }
        assertTrue(missed > 0);
        // The activity's tally must match the number of balls found past the bottom, one report
        // per missed ball.
        assertEquals(missed, activity.missedBalls);
    }

    @Test
    public void aPausedGameSentToTheBackgroundEndsItsDrawThreadAndDrawsAgainOnReturn() throws Exception {
        ActivityController<NewGameActivity> controller = playFromLevels(2);
        GameView view = surface(controller.get());
        // The first draw thread is kept, because the field holds a new thread once the surface
        // comes back.
        Thread drawThread = ReflectionHelpers.getField(view, "drawThread");
        // Home: the game pauses, its draw thread waits, then the surface goes, which first stops
        // the draw thread (Robolectric's holder has no Surface to release after that).
        controller.pause();
        // Waits up to about one second (100 × 10 ms) for the paused thread to block before the
        // surface goes.
        for (int i = 0; i < 100 && drawThread.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(10);
        }
        view.stopDrawThread();
        // Checked at once with no join, so stopDrawThread has to end the thread before it returns.
        assertFalse(drawThread.isAlive());
        // Back: a new surface and the resumed game draw again.
        view.surfaceCreated(view.getHolder());
        controller.resume();
        assertTrue(ReflectionHelpers.<Thread>getField(view, "drawThread").isAlive());
        assertFalse(ReflectionHelpers.<Boolean>getField(view, "paused"));
    }

    @Test
    public void aBetterReplaySavesItsStars() {
        prefs.setCurrentUserLevel(5);
        // A one-star record for level 2, stored under the key "2", already exists.
        new GameDatabase(context).saveLevelScore("2", 1);
        clearLevel(playFromLevels(2).get(), 3);
        // Index 1 of getAllLevels is level 2's entry; clearing with three hits must raise its
        // stars from 1 to 3.
        assertEquals(3, new GameDatabase(context).getAllLevels().get(1).getStars());
    }

    @Test
    public void twoHitsOnTheLastBallInOneFrameCompleteTheLevelOnce() {
        NewGameActivity activity = playFromLevels(2).get();
        // The balance before the level, so the payout can be checked as added exactly once.
        long coins = prefs.getUserObtainCoin();
        activity.onBallHit(0, 0);
        activity.onBallHit(1, 0);
        // Two darts hit the last ball's colour in the same frame: GameView reports it twice.
        activity.onBallHit(2, 0);
        activity.onBallHit(2, -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Only result dialogs have a level_heading view; a count of one means the second hit on
        // ball 2 did not complete the level again.
        int results = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            results += dialog.findViewById(R.id.level_heading) != null ? 1 : 0;
        }
        assertEquals(1, results);
        // The balance must rise by exactly the coin_no shown, not by twice that amount.
        assertEquals(coins + Integer.parseInt(text(ShadowDialog.getLatestDialog(), R.id.coin_no)),
                prefs.getUserObtainCoin());
    }

    @Test
    public void doublingCoinsByVideoPaysOnceWhenTheGameComesBack() {
        ActivityController<NewGameActivity> controller = playFromLevels(2);
        clearLevel(controller.get(), 3);
        Dialog result = ShadowDialog.getLatestDialog();
        // Balance and won coins are read after the level's own payout has been credited.
        long coins = prefs.getUserObtainCoin();
        int won = Integer.parseInt(text(result, R.id.coin_no));

        // The ad calls back after show() has returned: the reward is a coin double, not a retry.
        result.findViewById(R.id.coin_double).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the double must not resume play.
        assertFalse(NewGameActivity.isPlaying);
        // pause then resume stands in for the ad screen covering the game and leaving it; the
        // balance then rises by the amount won.
        controller.pause().resume();
        assertEquals(coins + won, prefs.getUserObtainCoin());

        // A second click on the same dialog must add nothing more.
        result.findViewById(R.id.coin_double).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        assertEquals(coins + won, prefs.getUserObtainCoin());
    }

    @Test
    public void retryWithVideoResumesTheGame() {
        ActivityController<NewGameActivity> controller = playFromLevels(2);
        NewGameActivity activity = controller.get();
        // GameView reports each missed target ball until the gauge is full: game over.
        int missed = 0;
        // Raises the reported miss count by one each time until play stops; 20 only caps the loop.
        while (NewGameActivity.isPlaying && missed < 20) {
            activity.onMissedBallsChanged(++missed);
        }
        Dialog gameOver = ShadowDialog.getLatestDialog();

        // The ad plays on its own screen, which pauses the game until it closes.
        gameOver.findViewById(R.id.retry_with_video).performClick();
        // Pause, idle, resume mirror the ad screen opening, its callbacks running and the game
        // coming back.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        assertFalse(gameOver.isShowing());
        assertTrue(NewGameActivity.isPlaying);
        // The video gives back five misses, though four ended this level: none are left. The draw
        // thread is let go: balls fall again.
        assertEquals(0, activity.missedBalls);
        // GameView's own missedCount must be cleared as well as the activity's.
        assertEquals(0, (int) ReflectionHelpers.getField(activity.findViewById(R.id.dart_game_view), "missedCount"));
        assertFalse(ReflectionHelpers.<Boolean>getField(activity.findViewById(R.id.dart_game_view), "paused"));
    }

    @Test
    public void nextAfterTheLastLevelShowsTheCredits() {
        // The player is at level 800 with season 7 selected before the grid opens; clearing that
        // level leads to the credits.
        prefs.setCurrentUserLevel(800);
        prefs.setCurrentSelectedSeason(7);
        NewGameActivity activity = playFromLevels(800).get();
        // Ten hits clear this level.
        clearLevel(activity, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.next_level_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameLastCreaditScreen.class.getName(), next.getComponent().getClassName());
        GameLastCreaditScreen credits = Robolectric.buildActivity(GameLastCreaditScreen.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        // android.R.id.content is the root of the content the activity set, so every TextView it
        // shows is collected.
        collectTexts(credits.findViewById(android.R.id.content), texts);
        assertTrue(texts.contains("Credits"));
        assertTrue(texts.contains("Fauji Game"));
    }
}
