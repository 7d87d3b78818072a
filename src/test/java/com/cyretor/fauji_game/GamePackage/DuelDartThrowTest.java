package com.cyretor.fauji_game.GamePackage;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Darts thrown in the online duel: NewDualGameView's frames are run by the test on a Bitmap canvas
 * of the stored device size, one logic tick and one render each, as its draw thread does on a
 * device (Robolectric's surface gives that thread no canvas).
 */
@RunWith(RobolectricTestRunner.class)
public class DuelDartThrowTest {

    private NewDualGameView view;

    @After
    public void tearDown() {
        if (view != null) {
            // Ends the draw thread the test started, so it does not outlive the test.
            view.stopDrawThread();
        }
    }

    private void touch(int action, float x) {
        // y = 1800 lies near the bottom of the 1920-pixel frame.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 1800, 0));
    }

    /** The player's score as shown: "0" at start, "Score : N" once a hit is reported. */
    private static int points(TextView score) {
        // Drops the prefix; the starting "0" parses as it is.
        return Integer.parseInt(score.getText().toString().replace("Score : ", ""));
    }

    @Test
    public void thrownDartsFlyHitAndScore() {
        // These statics outlive a test, so all darts start ready.
        NewDualGameView.centerDartFired = NewDualGameView.leftDartFired = NewDualGameView.rightDartFired = false;
        NewDualGameActivity activity = NewDualGameActivityTest.startDuel(true).get();
        view = activity.findViewById(R.id.dart_game_view);
        view.surfaceCreated(view.getHolder());
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        TextView score = activity.findViewById(R.id.first_score);

        // A dart stopped by the bonus item reports the last hit's points again, 0 before any ball.
        // Slide the staff across the screen and throw whenever the darts are back.
        for (int i = 0; i < 3000 && points(score) == 0; i++) {
            touch(MotionEvent.ACTION_MOVE, (i * 7) % 1080);
            touch(MotionEvent.ACTION_UP, (i * 7) % 1080);
            view.onLogicTick();
            view.render(canvas);
        }
        // On failure, the message shows the score text as displayed.
        assertTrue(score.getText().toString(), points(score) > 0);
    }

    /** A one-dart gun throws only its centre dart, so no unthrown side dart counts as a miss. */
    @Test
    public void singleDartThrowKeepsTheCombo() {
        new AppPreferences(RuntimeEnvironment.getApplication()).setCurrentGunArrowCount(1);
        NewDualGameView.centerDartFired = NewDualGameView.leftDartFired = NewDualGameView.rightDartFired = false;
        view = NewDualGameActivityTest.startDuel(true).get().findViewById(R.id.dart_game_view);
        view.surfaceCreated(view.getHolder());
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Set after the duel starts, so the throw below is what must keep it.
        NewDualGameView.comboCount = 1; // a ball was just hit
        touch(MotionEvent.ACTION_UP, 540);
        for (int i = 0; i < 2; i++) { // the dart is placed, then flies
            view.onLogicTick();
            view.render(canvas);
        }
        // The combo survived the throw, so no side dart counted as a miss.
        assertTrue(NewDualGameView.comboCount > 0);
    }
}
