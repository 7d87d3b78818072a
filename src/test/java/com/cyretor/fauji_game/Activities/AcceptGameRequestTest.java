/*
 * Drives the accept flow under Robolectric against the Realtime Database node
 * game_request/<requester>/<session>. Each test gets a requester and session made from
 * System.nanoTime, so their nodes do not meet. openFromNotification saves the acceptor's login and
 * feeds a push message to FirebaseNotificationService. It then finds the posted notification whose
 * content intent carries this session and starts AcceptGameRequest from that intent. read()
 * fetches the request node after idling the main looper.
 */
package com.cyretor.fauji_game.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GamePackage.NewDualGameActivity;
import com.cyretor.fauji_game.Notification.FirebaseNotificationService;
import com.cyretor.fauji_game.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * Accepting a game request from its notification: opening the screen only checks the request,
 * the Accept tap takes it and starts the duel; a request that is gone shows as expired.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptGameRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test writes to its own request node.
     */
    private final String requester = "req" + System.nanoTime();
    private final String session = "" + System.nanoTime();
    private final DatabaseReference request = FirebaseDatabase.getInstance().getReference()
            .child("game_request").child(requester).child(session);

    /** The push message for the request arrives and the player taps its notification. */
    private AcceptGameRequest openFromNotification() {
        // The id saved here is the one the Accept tap must write as usr_id.
        new AppPreferences(context).saveLoginInfo("acceptor", "Acceptor", "acceptor.jpg");
        Bundle data = new Bundle();
        data.putString("notification_type", "game_request");
        data.putString("from_user_id", requester);
        data.putString("title", "Ravi");
        data.putString("body", "wants to play");
        data.putString("user_image", "ravi.jpg");
        data.putString("user_gender", "Male");
        data.putString("gameSession", session);
        Robolectric.setupService(FirebaseNotificationService.class).onMessageReceived(new RemoteMessage(data));
        // Idling runs the work the service posted to the main looper before the active
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent tap = null;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Several notifications may be active; only the one whose intent has this session as
        // game_session is taken as the tap.
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Intent intent = shadowOf(posted.getNotification().contentIntent).getSavedIntent();
            if (session.equals(intent.getStringExtra("game_session"))) tap = intent;
        }
        AcceptGameRequest screen = Robolectric.buildActivity(AcceptGameRequest.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Returns null if the listener has not been called by the time the looper is idle. Each call
     * makes a separate fetch, so two reads see two snapshots.
     */
    private DataSnapshot read() {
        final DataSnapshot[] node = new DataSnapshot[1];
        request.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                node[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return node[0];
    }

    /**
     * The request is written before the screen opens, so the opening check finds an open request.
     */
    @Test
    public void acceptTapTakesTheRequestAndStartsTheDuel() {
        // The requester's device wrote its request as AddImageAndNameFragment.createGameRequest does.
        HashMap<String, Object> open = new HashMap<>();
        open.put("user_name", "Ravi");
        open.put("user_image", "ravi.jpg");
        open.put("user_gender", "Male");
        open.put("game_type", "game_dual_dart");
        open.put("is_start", false);
        request.setValue(open);

        AcceptGameRequest screen = openFromNotification();
        // Opening only checks the request: is_start stays false and no activity starts before the
        // tap.
        assertEquals(false, read().child("is_start").getValue());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.accept_game_request).getVisibility());

        // The tap, followed by idling the looper, is what turns is_start to true.
        screen.findViewById(R.id.accept_game_request).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, read().child("is_start").getValue());
        // usr_id comes from the login saved in openFromNotification.
        assertEquals("acceptor", read().child("usr_id").getValue());
        Intent duel = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewDualGameActivity.class.getName(), duel.getComponent().getClassName());
        // The requester's id reaches the duel as other_user_id, and is_accepter marks this side.
        // The default of false passed to getBooleanExtra makes a missing extra fail the check.
        assertEquals(requester, duel.getStringExtra("other_user_id"));
        assertEquals(true, duel.getBooleanExtra("is_accepter", false));
    }

    @Test
    public void requestThatIsGoneShowsExpiredOnOpening() {
        // Nothing is written under this session, so the node is absent when the screen checks it.
        AcceptGameRequest screen = openFromNotification();
        assertEquals("Request expires now", ((TextView) screen.findViewById(R.id.request_message)).getText().toString());
        assertEquals("Expire", ((TextView) screen.findViewById(R.id.reject)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.accept_game_request).getVisibility());
    }

    /** The player has not set a name yet. */
    @Test
    public void requestOpenedWithoutTheGlobalFlagIsReadFromItsSession() {
        HashMap<String, Object> open = new HashMap<>();
        open.put("is_start", false);
        request.setValue(open);
        // Built by hand with only game_session and clicked_userId, without going through the
        // notification service.
        Intent intent = new Intent(context, AcceptGameRequest.class)
                .putExtra("game_session", session).putExtra("clicked_userId", requester);
        AcceptGameRequest screen = Robolectric.buildActivity(AcceptGameRequest.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.accept_game_request).getVisibility());
    }
}
