/*
 * Exercises the friend-code flow in MainActivity against the Realtime Database node
 * game_request/<code>. The tests play the other device by writing or removing that node directly,
 * then drain the main looper so the screen's listeners react before the assertions read the
 * started activity, the node or the latest toast. openEnterCode shows EnterFriendsCodeFragment,
 * createCode taps create and returns the code shown, and read fetches a node once.
 */
package com.cyretor.fauji_game.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GamePackage.NewDualGameActivity;
import com.cyretor.fauji_game.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * Playing with a friend by code: the player who creates a code starts the duel when the friend
 * joins it, and the player who enters a friend's code joins it and starts the duel as accepter.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendCodeTest {

    /**
     * getUid gives the id that the screens write into the code node.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    /** MainActivity showing the code entry screen. */
    private MainActivity openEnterCode() {
        // 1 is the value the off buttons store, so sound and music stay silent while MainActivity
        // starts.
        prefs.setSoundOnOff(1);
        prefs.setMusicOnOff(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchScreen(new EnterFriendsCodeFragment(), "enter_friend_code", "enter_friend_code");
        // Running the transaction and draining the looper makes the fragment's views findable
        // before the caller looks them up.
        main.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static DatabaseReference codeNode(String code) {
        return FirebaseDatabase.getInstance().getReference().child("game_request").child(code);
    }

    private static DataSnapshot read(DatabaseReference node) {
        // The one-element array lets the anonymous listener hand the snapshot out; it stays null
        // if no callback ran during the drain, and onCancelled leaves it null too.
        final DataSnapshot[] read = new DataSnapshot[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    /** Taps "create code" and returns the code the screen shows. */
    private static String createCode(MainActivity main) {
        main.findViewById(R.id.create_code_text).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) main.findViewById(R.id.code)).getText().toString();
    }

    @Test
    public void createdCodeStartsTheDuelWhenTheFriendJoins() {
        MainActivity main = openEnterCode();
        String code = createCode(main);
        // A created code has six characters and its node names the creator under user_id.
        assertEquals(6, code.length());
        assertEquals(prefs.getUid(), read(codeNode(code)).child("user_id").getValue());

        // The friend's device joins as GameCodeValueListener does: it replaces the node.
        HashMap<String, Object> join = new HashMap<>();
        join.put("is_start", true);
        join.put("usr_id", "friend" + code);
        join.put("usr_name", "Kiran");
        join.put("usr_img", "kiran.jpg");
        join.put("usr_gender", "Female");
        // setValue replaces the whole node, so the creator's fields vanish and only the join
        // fields remain.
        codeNode(code).setValue(join);
        shadowOf(Looper.getMainLooper()).idle();

        Intent duel = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDualGameActivity.class.getName(), duel.getComponent().getClassName());
        assertEquals("friend" + code, duel.getStringExtra("other_user_id"));
        assertEquals("Kiran", duel.getStringExtra("other_user_name"));
        // Once the duel starts, the creator's screen has deleted the node.
        assertFalse(read(codeNode(code)).exists());
    }

    @Test
    public void aCodeLeftForHomeStartsNoDuelWhenTheFriendJoins() {
        MainActivity main = openEnterCode();
        String code = createCode(main);
        // Leaves the code screen before the friend joins, so the join below must start nothing.
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();

        // Only is_start is written here, and no activity may follow.
        codeNode(code).child("is_start").setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void enteredCodeJoinsTheFriendsRequestOnce() {
        // The friend's device created the code as PlayWithFriendFragment.createGameRequest does.
        String code = ("J" + System.nanoTime()).substring(0, 6);
        HashMap<String, Object> created = new HashMap<>();
        created.put("user_id", "host" + code);
        created.put("user_name", "Meera");
        created.put("user_image", "meera.jpg");
        created.put("user_gender", "Female");
        created.put("game_type", "game_dual_dart");
        created.put("is_start", false);
        codeNode(code).setValue(created);

        MainActivity main = openEnterCode();
        // Clears toasts recorded so far so the null check at the end sees only toasts from the
        // join onward.
        ShadowToast.reset();
        ((EditText) main.findViewById(R.id.enter_game_code)).setText(code.toLowerCase());
        main.findViewById(R.id.start_game_after_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Joining sets is_start true and writes this player's uid as usr_id on the same node.
        assertEquals(true, read(codeNode(code)).child("is_start").getValue());
        assertEquals(prefs.getUid(), read(codeNode(code)).child("usr_id").getValue());
        Intent duel = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDualGameActivity.class.getName(), duel.getComponent().getClassName());
        assertEquals("host" + code, duel.getStringExtra("other_user_id"));
        // is_accepter marks this side as the one that joined the code.
        assertEquals(true, duel.getBooleanExtra("is_accepter", false));
        // The host's device removes the code once the duel starts; no message follows the join.
        codeNode(code).removeValue();
        shadowOf(Looper.getMainLooper()).idle();
        // No toast appears after the node is removed following the join.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
