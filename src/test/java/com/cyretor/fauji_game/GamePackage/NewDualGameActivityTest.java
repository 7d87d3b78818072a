/*
 * Exercises the online duel screen under Robolectric, with startDuel shared by the other duel
 * tests. startDuel stores device, login and sound preferences and adds one accelerometer. It seeds
 * the opponent and championship records in Firestore and the Realtime Database. Then it builds
 * NewDualGameActivity with the extras a matched request carries and checks that the duel is
 * running with the rival's name shown. The tests then end a duel by its timer, send a music error,
 * or close the match from the other side. They read back the shared node, the dialogs and the
 * stored records.
 */
package com.cyretor.fauji_game.GamePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewDualGameActivityTest {

    /**
     * bySystem becomes is_request_accepted_by_system, the only input that differs between callers.
     */
    static ActivityController<NewDualGameActivity> startDuel(boolean bySystem) {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        preferences.saveDeviceInfo(1080, 1920, 2f);
        preferences.saveLoginInfo("me", "Me", "me.jpg");
        preferences.setUserDeviceDensity(2f);
        // Music off: the looping menu music never lets Robolectric's paused looper go idle.
        preferences.setMusicOnOff(1);
        MainActivity.density = 2f; // set by the launcher before any game screen opens
        // The host has no sound decoder or accelerometer: every sound gets a media info, one sensor.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Map<String, Object> opponent = new HashMap<>();
        opponent.put("User_id", "rival");
        opponent.put("User_name", "Rival");
        // The opponent's user record, merged so that fields added by other writes are kept.
        FirebaseFirestore.getInstance().collection("Users").document("rival").set(opponent, SetOptions.merge());
        Map<String, Object> championship = new HashMap<>();
        championship.put("champion_ship_name", "cup1");
        // Names cup1 as the current championship, under which the duel's result is recorded.
        FirebaseDatabase.getInstance().getReference().child("current_championship").setValue(championship);

        // The extras OnlineGameLoadingScreen's AcceptedGameListener hands to GameNavigator.startDualGame.
        Intent intent = new Intent(context, NewDualGameActivity.class);
        intent.putExtra("other_user_id", "rival");
        intent.putExtra("is_accepter", false);
        intent.putExtra("other_user_name", "Rival");
        intent.putExtra("other_user_pic", "rival.jpg");
        intent.putExtra("other_user_gender", "Female");
        intent.putExtra("is_request_accepted_by_system", bySystem);
        intent.putExtra("no_of_match_played", 3L);
        intent.putExtra("no_of_match_won_by_user", 1L);
        intent.putExtra("user_age", 22L);
        // setup takes the activity through create, start and resume; one idle then runs the work
        // those steps posted.
        ActivityController<NewDualGameActivity> duel = Robolectric.buildActivity(NewDualGameActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NewDualGameActivity.isGameRunning);
        assertEquals("Rival", ((TextView) duel.get().findViewById(R.id.second_user_name)).getText().toString());
        return duel;
    }

    @Test
    public void duelAgainstAcceptedRequestEndsWithResultDialogAndStoredStats() {
        NewDualGameActivity activity = startDuel(true).get();
        // A dart hit reports its points the way NewDualGameView does.
        activity.updateScore(100000);
        // 181 s of main-looper time runs out the duel's timer, after which clock_timer reads "Game
        // Over!".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));

        final DataSnapshot[] node = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child("game").child("me").child("dual_dart_game")
                .child("rival").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        node[0] = snapshot;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // The Realtime Database returns whole numbers as Long, hence 100000L.
        assertEquals(100000L, node[0].child("score_1").getValue());
        assertEquals(true, node[0].child("is_game_over").getValue());
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(result);
        assertTrue(result.isShowing());
        assertEquals("VICTORY", ((TextView) result.findViewById(R.id.result_heading)).getText().toString());
        // Winning by far more than 80 percent pays the 4x tier: 4 coins a percent point.
        assertTrue(Integer.parseInt(((TextView) result.findViewById(R.id.coin_no)).getText().toString()) > 4 * 80);
        assertEquals("Game Over!", ((TextView) activity.findViewById(R.id.clock_timer)).getText().toString());
        DocumentSnapshot rival = FirebaseFirestore.getInstance().collection("Users").document("rival").get().getResult();
        // The rival's no_of_game_played goes from the 3 in the intent to 4.
        assertEquals(4L, (long) rival.getLong("no_of_game_played"));
        DocumentSnapshot cup = FirebaseFirestore.getInstance().collection("GameChampionships")
                .document("cup1").collection("dart_game").document("me").get().getResult();
        assertEquals("me", cup.getString("won_user_id"));
        // The championship record holds the winner's id and this duel's score.
        assertEquals(100000L, (long) cup.getLong("current_score"));
    }

    @Test
    public void musicErrorFreesThePlayer() {
        NewDualGameActivity activity = startDuel(true).get();
        // The player is kept before the error so its final state can be checked after the field is
        // cleared.
        MediaPlayer music = activity.musicPlayer;
        // As on a device, a call the error state does not allow throws.
        shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // The listener onCreate gives the music when music is on.
        music.setOnErrorListener(new DualMediaErrorListener(activity));
        // A server-died error: the listener must null the field and release the player, leaving it
        // in the END state.
        shadowOf(music).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        assertNull(activity.musicPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void opponentLeavingShowsExitDialogThatReturnsHome() {
        NewDualGameActivity activity = startDuel(true).get();
        // The other device closes the match: markGameFinished replaces the shared node.
        Map<String, Object> finished = new HashMap<>();
        finished.put("is_finish", true);
        FirebaseDatabase.getInstance().getReference().child("game").child("me").child("dual_dart_game")
                .child("rival").setValue(finished);
        // Idling delivers the node change to the activity, which shows the exit dialog.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // exit_game must start MainActivity.
        exit.findViewById(R.id.exit_game).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
