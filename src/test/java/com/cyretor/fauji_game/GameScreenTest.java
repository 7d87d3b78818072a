/*
 * Runs GameScreen on LibGDX's headless backend in its own loop thread and watches it from the test
 * thread. The game's GameListener callbacks become strings on a blocking queue, touches go in
 * through TouchInput, and the game's Timer tasks are hurried by pulling their due times forward.
 * Since the game advances on its own thread, tests poll game.level fields and the queue with
 * timeouts. Changes made from the test side are posted with Gdx.app.postRunnable, so they run
 * between frames. tearDown exits the app and clears the process-wide Timer, so no task carries
 * into the next test.
 */
package com.cyretor.fauji_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.utils.Timer;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.gdx.StandInGL20;
import standin.gdx.TouchInput;

/**
 * The shooter on LibGDX's headless backend: a 720 x 1280 screen (10 pixels per world unit), 1/30 s
 * per frame, the GL and touch stand-ins, and the assets read from src/main/assets.
 */
public class GameScreenTest {
    /**
     * Filled on the game thread and drained on the test thread; the blocking queue makes the
     * handoff thread-safe and lets poll wait.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Installed as Gdx.input inside create(), so touch() calls here reach the game's input
     * handling.
     */
    private final TouchInput input = new TouchInput();
    private HeadlessApplication app;
    private GameScreen game;

    /**
     * Each callback records its kind and its three numbers, so one string comparison checks the
     * event and all its arguments.
     */
    private final GameListener listener = new GameListener() {
        public void onGameComplete(long time, int score, int count) { events.add("complete " + time + " " + score + " " + count); }
        public void onGameOver(long time, int score, int count) { events.add("over " + time + " " + score + " " + count); }
        public void onGameEnded(long time, int score, int count) { events.add("ended " + time + " " + score + " " + count); }
        public void onPauseRequested() { events.add("pause"); }
        public void onResumed() { events.add("resumed"); }
    };

    /** Starts a level as AndroidLauncher does: gun 1, dart 1, one arrow, powers 50 + 50, 0.1 s between shots, speed 300. */
    private void start(int level) {
        // Built before the application, so the listener's create() below can call game.create() on
        // the loop thread.
        game = new GameScreen(1, 1, 1, level, 50, 50, 100f, 300f, listener);
        // Set on the test thread before the loop thread starts, so Gdx.gl is already in place when
        // create() runs.
        Gdx.gl = Gdx.gl20 = StandInGL20.create();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Frames run far faster than real time, while getDeltaTime still reports 1/30 s, so each
        // frame advances the game by a fixed step whatever the wall clock does.
        config.updatesPerSecond = 1000;
        // the loop thread runs create() at once: the stand-ins go in there, before the game's create()
        app = new HeadlessApplication(new ApplicationListener() {
            public void create() {
                Files files = Gdx.files;
                // Resolved against the working directory, so the tests must run from the module
                // root.
                String assets = new File("src/main/assets").getAbsolutePath() + "/";
                // Every Files method is forwarded to the headless Files except internal(), which
                // is turned into an absolute path under src/main/assets, e.g. internal("a.png")
                // becomes absolute(".../src/main/assets/a.png").
                Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[]{Files.class},
                        (proxy, method, args) -> method.getName().equals("internal")
                                ? files.absolute(assets + args[0]) : method.invoke(files, args));
                // 720 x 1280 pixels at 10 per world unit gives a 72 x 128 world.
                Gdx.graphics = new MockGraphics() {
                    public int getWidth() { return 720; }
                    public int getHeight() { return 1280; }
                    public float getDeltaTime() { return 1 / 30f; }
                };
                Gdx.input = input;
                // Silences every log, error and debug line from the game.
                Gdx.app.setApplicationLogger(quiet());
                // Called last, so the game sees the replaced files, graphics and input.
                game.create();
            }
            public void resize(int width, int height) { game.resize(width, height); }
            public void render() { game.render(); }
            public void pause() { game.pause(); }
            public void resume() { game.resume(); }
            public void dispose() { game.dispose(); }
        }, config);
    }

    /** Moves every pending Timer task the given seconds nearer and wakes the timer thread. */
    private static void passTime(int seconds) {
        // Timer.delay with a negative amount moves every pending task earlier, e.g. 11 s becomes
        // delay(-11000); stopping and restarting wakes the timer thread so it rechecks the new due
        // times at once instead of sleeping until the old ones.
        Timer timer = Timer.instance();
        timer.delay(-seconds * 1000L);
        timer.stop();
        timer.start();
    }

    /**
     * Polls up to seconds * 10 times for 100 ms each and returns null on timeout. After each empty
     * slice it may pull the timers forward: nextEvent(30, 11) waits at most 30 s and advances
     * timers 11 s every 100 ms.
     */
    private String nextEvent(int seconds, int passTimerSeconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            String event = events.poll(100, TimeUnit.MILLISECONDS);
            if (event != null) return event;
            if (passTimerSeconds > 0) passTime(passTimerSeconds);
        }
        return null;
    }

    @After
    public void tearDown() {
        // app stays null if the test failed before start() built it.
        if (app != null) app.exit();
        // Timer.instance() is shared by the whole process, so tasks this game scheduled would
        // otherwise fire during later tests.
        Timer.instance().clear();
    }

    @Test
    public void winningALevelSendsTheEndEventWithTheScoreAndCounts() throws Exception {
        start(1);
        input.touch(360, 980); // lower half, world (36, 30): the ship sits there and fires
        // Waits at most 60 s (600 x 100 ms); game.level is null until create() has run on the loop
        // thread.
        for (int i = 0; i < 600 && (game.level == null || !game.level.gameCompleted); i++) Thread.sleep(100);
        assertTrue("level 1 is won by kills", game.level.gameCompleted);
        // Completion alone sends nothing; the end event waits for the end screen's button.
        assertNull("no end event before the next button", events.poll(300, TimeUnit.MILLISECONDS));

        input.touch(360, 700); // the end screen's next button, world (36, 58)
        LevelScreen level = game.level;
        // The event carries the score, diamonds and coins the level holds once it is won, read
        // after 10 s at most without hurrying timers.
        assertEquals("ended " + level.score + " " + level.totalDiamonds + " " + level.totalCoins, nextEvent(10, 0));
        // each kill on level 1 scores 2, and the goal there is 30 kills
        assertTrue(level.score >= 60 && level.score % 2 == 0);
        // A second poll proves the end event is sent exactly once.
        assertNull(events.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void anUnshieldedHitEndsTheGame() throws Exception {
        start(1);
        // the shield goes down after its time; the spare charge takes the first hit, the next ends the run
        assertEquals("over 0 0 0", nextEvent(30, 11));
        // The run ends with no shield charge left.
        assertEquals(0, game.level.playerShip.shieldCount);
        assertNull("one end event only", events.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void theBossCrashOnLevelFiveCompletesTheGame() throws Exception {
        start(5);
        String event = nextEvent(30, 0);
        // Level 5 ends with complete, untouched, so score and counts are 0.
        assertEquals("complete 0 0 0", event);
        assertTrue(game.level.gameCompleted);
    }

    @Test
    public void nextFromLevelTwentyNinePlaysOnThroughTheBossesOfFiftyAndSeventyFive() throws Exception {
        start(29);
        // Posting before create() had made the level would reset a game that has not started.
        for (int i = 0; i < 100 && game.level == null; i++) Thread.sleep(100);
        BlockingQueue<Object> played = new LinkedBlockingQueue<>();
        // each Next: AndroidLauncher resets the game at the following level, on the game's thread
        Gdx.app.postRunnable(() -> {
            try {
                // 46 resets in one runnable; a RuntimeException is caught and queued, so a failure
                // shows up as the polled value instead of "level 75".
                for (int level = 30; level <= 75; level++) game.reset(1, 1, 1, level, 50, 50, 100f, 300f);
                // LEVEL_DIFICULTY is static and is expected to hold the level of the last reset.
                played.add("level " + LevelScreen.LEVEL_DIFICULTY);
            } catch (RuntimeException e) {
                played.add(e);
            }
        });
        assertEquals("level 75", played.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void nextFromTheBossOfFifteenLeavesNoBossBulletsInFlight() throws Exception {
        start(15);
        // bossBullets is private, so it is read through reflection.
        Field field = LevelScreen.class.getDeclaredField("bossBullets");
        field.setAccessible(true);
        // Waits up to 10 s until the boss has at least one bullet in flight.
        for (int i = 0; i < 100 && (game.level == null || ((List<?>) field.get(game.level)).isEmpty()); i++) Thread.sleep(100);
        BlockingQueue<Object> left = new LinkedBlockingQueue<>();
        // the boss's bullets are in flight when Next starts level 16, which has no boss to move them
        Gdx.app.postRunnable(() -> {
            game.reset(1, 1, 1, 16, 50, 50, 100f, 300f);
            try {
                // Read in the same runnable as the reset, so no frame runs in between.
                left.add(((List<?>) field.get(game.level)).size());
            } catch (IllegalAccessException e) {
                left.add(e);
            }
        });
        assertEquals(0, left.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void aTapOnThePauseCornerRequestsAPause() throws Exception {
        start(1);
        input.touch(690, 30); // world (69, 125), top-right corner
        assertEquals("pause", nextEvent(10, 0));
        assertNull("asked once until resumed", events.poll(300, TimeUnit.MILLISECONDS));
    }

    /**
     * Discards every message, so the headless run stays quiet.
     */
    private static ApplicationLogger quiet() {
        return new ApplicationLogger() {
            public void log(String tag, String message) { }
            public void log(String tag, String message, Throwable exception) { }
            public void error(String tag, String message) { }
            public void error(String tag, String message, Throwable exception) { }
            public void debug(String tag, String message) { }
            public void debug(String tag, String message, Throwable exception) { }
        };
    }
}
