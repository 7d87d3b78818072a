/*
 * Drives FirebaseNotificationService's message and token callbacks directly under Robolectric and
 * checks what reaches the system NotificationManager. Each test builds a RemoteMessage from
 * key/value pairs with message, passes it to a newly set-up service through receive, then drains
 * the main looper so posted work has run before the assertions read active notifications or the
 * shadow manager. The context and manager fields serve every test, and notifications posted
 * earlier in a test stay active, which the counting assertions depend on.
 */
package com.cyretor.fauji_game.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cyretor.fauji_game.Activities.AcceptGameRequest;
import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages: a game request becomes a notification whose tap opens AcceptGameRequest with the
 * extras it reads; a championship winner becomes a notification that opens MainActivity with
 * winner_image; a request for the player's own session is dropped, one without a type is shown;
 * a block warning shows its title and body, replacing the last one; a refreshed token is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Reads the arguments as alternating key and value and stores each pair as a string in the
     * message's data bundle, so message("title", "T") gives one entry title=T; an odd argument
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    private void receive(RemoteMessage message) {
        // Each message goes to a newly created service instance, and draining the looper
        // afterwards lets main-thread work it posted finish before the caller checks.
        Robolectric.setupService(FirebaseNotificationService.class).onMessageReceived(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameRequestAndWinnerNotificationsOpenTheirScreens() throws Exception {
        receive(message("notification_type", "game_request", "from_user_id", "u7", "title", "Ravi",
                "body", "wants to play", "user_image", "ravi.jpg", "user_gender", "Male", "gameSession", "s42"));

        // Takes the request as an active notification whose id is not 100021; if several qualify
        // the last one in the array wins, and if none does, request stays null and the next line
        // throws.
        Notification request = null;
        for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getId() != 100021) request = posted.getNotification();
        }
        assertEquals("Ravi", shadowOf(request).getContentTitle().toString());
        Intent accept = shadowOf(request.contentIntent).getSavedIntent();
        assertEquals(AcceptGameRequest.class.getName(), accept.getComponent().getClassName());
        assertEquals("s42", accept.getStringExtra("game_session"));
        assertEquals("u7", accept.getStringExtra("clicked_userId"));
        assertTrue(accept.getBooleanExtra("is_request_form_global", false));

        receive(message("notification_type", "game_winner_announcement", "winner_name", "Asha",
                "win_message", "won the cup", "winner_img", "no-url", "game_type", "dart_game"));
        // the image download runs on AsyncTask's thread (no URL here, so no image)
        for (int i = 0; i < 100 && shadowOf(manager).getNotification(4542) == null; i++) {
            // Polls at most 100 times at 20 ms, about two seconds, draining the looper each round
            // so work handed back from the background task can post notification 4542.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification winner = shadowOf(manager).getNotification(4542);
        assertEquals("Congratulation Asha", shadowOf(winner).getContentTitle().toString());
        Intent open = shadowOf(winner.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("no-url", open.getStringExtra("winner_image"));

        // a request for the session the player is already in is dropped
        new AppPreferences(context).setCurrentGameSession("s43");
        // Counted after the session preference is set, so an unchanged count below shows the
        // request for that same session posted nothing.
        int shown = manager.getActiveNotifications().length;
        receive(message("notification_type", "game_request", "from_user_id", "u8", "title", "Mina",
                "body", "x", "user_image", "m.jpg", "user_gender", "Female", "gameSession", "s43"));
        assertEquals(shown, manager.getActiveNotifications().length);

        // a message without notification_type is shown as a game request
        receive(message("from_user_id", "u9", "title", "Noor", "body", "x", "user_image", "n.jpg",
                "user_gender", "Female", "gameSession", "s44"));
        // The active count grows by exactly one, so the message without a type posted a new
        // notification.
        assertEquals(shown + 1, manager.getActiveNotifications().length);
    }

    @Test
    public void blockWarningIsShownAndANewOneReplacesIt() {
        receive(message("notification_type", "block_warning", "title", "Warning", "body", "Reported twice"));
        receive(message("notification_type", "block_warning", "title", "Last warning", "body", "One more report blocks you"));

        // Two warnings received but one active: the second was posted under the same id and tag as
        // the first and replaced it.
        assertEquals(1, manager.getActiveNotifications().length);
        Notification warning = manager.getActiveNotifications()[0].getNotification();
        assertEquals("Last warning", shadowOf(warning).getContentTitle().toString());
        assertEquals("One more report blocks you", shadowOf(warning).getContentText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(warning.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void refreshedTokenIsSavedOnTheSignedInUsersDocument() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The System.nanoTime part gives each run a distinct address for the new account.
        auth.createUserWithEmailAndPassword("token" + System.nanoTime() + "@players.example", "pw");
        Robolectric.setupService(FirebaseNotificationService.class).onNewToken("token-2");
        // Expects User_token on the signed-in user's Users document to hold the token just passed
        // to onNewToken; getResult is called without waiting, and a Task throws
        // IllegalStateException if it is not yet complete.
        assertEquals("token-2", FirebaseFirestore.getInstance().collection("Users").document(auth.getUid())
                .get().getResult().getString("User_token"));
    }
}
