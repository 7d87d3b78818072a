package com.cyretor.fauji_game.GamePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

/**
 * The duel's result dialog: a scoreless friend duel goes to the requester, its coins doubled by a
 * rewarded ad are credited once, and "play again" restarts both sides through the loading screen,
 * after which the destroyed screen no longer follows the match node;
 * a simulated opponent's win is recorded with the opponent's own score.
 */
@RunWith(RobolectricTestRunner.class)
public class DuelResultRematchTest {

    private static DatabaseReference gameNode() {
        // The match node that both sides of the test duel write to.
        return FirebaseDatabase.getInstance().getReference().child("game").child("me").child("dual_dart_game").child("rival");
    }

    @Test
    public void scorelessDuelIsWonCoinsDoubleOnceAndPlayAgainRestarts() {
        ActivityController<NewDualGameActivity> duel = NewDualGameActivityTest.startDuel(false);
        NewDualGameActivity activity = duel.get();
        // Long enough for the match to end and the result dialog to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));

        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // A 0–0 friend duel goes to the requester.
        assertEquals("VICTORY", ((TextView) result.findViewById(R.id.result_heading)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.stars_obtain).getVisibility());
        int coins = Integer.parseInt(((TextView) result.findViewById(R.id.coin_no)).getText().toString());

        AppPreferences prefs = new AppPreferences(activity);
        long before = prefs.getUserObtainCoin();
        result.findViewById(R.id.coin_double).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rewarded ad covers the screen; coming back resumes the game screen, twice here.
        duel.pause().resume();
        duel.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + coins, prefs.getUserObtainCoin());

        result.findViewById(R.id.play_again_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rematch = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameLoadingScreen.class.getName(), rematch.getComponent().getClassName());
        // The rematch goes through the loading screen with the online flag and the opponent's id.
        assertTrue(rematch.getBooleanExtra("is_online", false));
        assertEquals("rival", rematch.getStringExtra("other_user_id"));

        // The restarted screen is destroyed; the next match on the node is none of its business.
        duel.pause().stop().destroy();
        // Cleared first, so the update reads as a fresh match with an opponent score of 7.
        gameNode().removeValue();
        gameNode().updateChildren(Map.<String, Object>of("is_start", true, "is_game_over", false, "score_2", 7));
        shadowOf(Looper.getMainLooper()).idle();
        // The old screen never picked up that 7.
        assertEquals(0, activity.secondPlayerScore);
    }

    @Test
    public void simulatedOpponentsWinIsRecordedWithItsScore() {
        DocumentReference record = FirebaseFirestore.getInstance().collection("GameChampionships")
                .document("cup1").collection("dart_game").document("rival");
        // Null when no score is recorded yet; counted as 0 below.
        Long stored = record.get().getResult().getLong("current_score");
        NewDualGameActivityTest.startDuel(true);
        // The simulated opponent scores; the player does not.
        gameNode().updateChildren(Collections.<String, Object>singletonMap("score_2", 500));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));

        assertEquals("LOOSE", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.result_heading)).getText().toString());
        final long[] opponentScore = new long[1];
        gameNode().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                opponentScore[0] = (Long) snapshot.child("score_2").getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // At least 500; the simulated opponent may score more while the match runs.
        assertTrue(opponentScore[0] >= 500);
        // The championship record grows by the opponent's final score.
        assertEquals((stored == null ? 0 : stored) + opponentScore[0], (long) record.get().getResult().getLong("current_score"));
    }
}
