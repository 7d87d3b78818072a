/*
 * Plays the duel's pause flow under Robolectric. It starts a duel through startDuel and finds the
 * new draw thread by name, against the threads that existed before the surface. It then resumes
 * once from the pause dialog, and closes from a second pause. After that it reads the shared match
 * node to check that the close marked the match finished, besides ending the thread and opening
 * MainActivity.
 */
package com.cyretor.fauji_game.GamePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

/**
 * Pausing the duel: the pause button's dialog resumes the game, and its close ends the match for
 * both players, ends the paused draw thread and returns home.
 */
@RunWith(RobolectricTestRunner.class)
public class DuelPauseQuitTest {

    @Test
    public void pauseResumesAndCloseEndsTheMatch() throws InterruptedException {
        NewDualGameActivity activity = NewDualGameActivityTest.startDuel(true).get();
        NewDualGameView view = activity.findViewById(R.id.dart_game_view);
        // Threads alive before the surface exists, so the draw thread can be told apart from any
        // older thread with the same name.
        Set<Thread> others = Thread.getAllStackTraces().keySet();
        view.surfaceCreated(view.getHolder());
        Thread drawThread = null;
        // The new thread named "Draw thread" is taken as the view's; if several qualify, the last
        // one iterated wins.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Draw thread") && !others.contains(thread)) drawThread = thread;
        }
        activity.findViewById(R.id.pause_button).performClick();
        AlertDialog pause = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        // play_again closes the dialog and the duel keeps running.
        pause.findViewById(R.id.play_again).performClick();
        assertFalse(pause.isShowing());
        assertTrue(NewDualGameActivity.isGameRunning);

        activity.findViewById(R.id.pause_button).performClick();
        while (drawThread.getState() != Thread.State.WAITING) Thread.sleep(10); // paused, it waits for a resume
        pause = (AlertDialog) ShadowDialog.getLatestDialog();
        pause.findViewById(R.id.close_dialog).performClick();
        // Waits at most one second for the close to end the thread.
        drawThread.join(1000);
        assertFalse(drawThread.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A one-element array lets the anonymous listener hand its value back to the test.
        final Object[] finished = new Object[1];
        // The shared match node under game/me/dual_dart_game/rival, built from the ids startDuel
        // stores.
        FirebaseDatabase.getInstance().getReference().child("game").child("me").child("dual_dart_game")
                .child("rival").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        finished[0] = snapshot.child("is_finish").getValue();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Idling the main looper lets the read's callback run before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, finished[0]);
    }
}
