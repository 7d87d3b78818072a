/*
 * Starts MainActivity from the package's launch intent and checks the dialogs, toasts, story
 * screens and activity starts the home screen produces. setUp turns click sounds off and sets 300
 * coins before each test; start launches and drains the looper, click taps a view and drains it,
 * and text reads a TextView. Preferences written during a test stay for its later start calls, so
 * a second start sees what earlier steps saved, such as a collected reward.
 */
package com.cyretor.fauji_game.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;
import com.cyretor.fauji_game.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * What MainActivity shows around the home screen, started from the launcher intent: the push
 * topic subscription, the daily reward, the exit dialog, Play at level 1 and the online notices.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(context);

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer.create gives null for raw resources; the click sounds are off.
        prefs.setSoundOnOff(1);
        // 300 coins, so collecting the 100-coin reward below gives 400.
        prefs.setUserObtainCoin(300);
    }

    private MainActivity start() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInSubscribesToTheGlobalTopic() {
        start();
        boolean subscribed = false;
        // Scans every line logged under that tag; the test passes if any one is an error-level
        // "subscribed successfully" entry.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("kjdfsf")) {
            subscribed |= item.type == Log.ERROR && item.msg.equals("subscribed successfully");
        }
        assertTrue(subscribed);
    }

    /** A day after the first start 100 coins wait; once collected, the same day shows nothing. */
    @Test
    public void dailyRewardIsCollectedOncePerDay() {
        // Two days back: 2 * 24 * 3600 is 172,800 and the long 1000L makes the final product
        // 172,800,000 ms in long arithmetic.
        prefs.setFirstDayAppOpenTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        MainActivity activity = start();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("100", ((TextView) reward.findViewById(R.id.coin_text)).getText().toString());

        reward.findViewById(R.id.collect_coin).performClick();
        assertFalse(reward.isShowing());
        // 300 from setUp plus 100 collected gives 400, both stored and on the coin label.
        assertEquals(400, prefs.getUserObtainCoin());
        assertEquals("400", text(activity, R.id.coin_obtain));

        // Dialog count before restarting; a second start on the same day adds no dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // Moving the first start a day further back makes another reward due, so exactly one more
        // dialog shows.
        prefs.setFirstDayAppOpenTime(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        start();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backOnHomeAsksBeforeExiting() {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog and keeps the activity running; the exit button below
        // finishes it.
        exit.findViewById(R.id.cancel_exit).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_game).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playAtLevelOneTellsTheStoryThenStartsTheShooter() {
        // At level 1, Play shows the story before the game.
        prefs.setCurrentUserLevel(1);
        MainActivity activity = start();
        click(activity, R.id.play);
        assertEquals("Story, part one.", text(activity, R.id.story_text));
        // Two taps move from part one to part three; the third tap leaves the story and starts the
        // game.
        click(activity, R.id.next_button);
        click(activity, R.id.next_button);
        assertEquals("Story, part three.", text(activity, R.id.story_text));

        click(activity, R.id.next_button);
        // The lookup default is true, so a missing start_end_less extra would fail the check just
        // as a true one would.
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), game.getComponent().getClassName());
        assertFalse(game.getBooleanExtra("start_end_less", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStoryOutlivesTheActivityBeingRecreated() {
        prefs.setCurrentUserLevel(1);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        click(controller.get(), R.id.play);
        // No assertion: the test passes as long as recreating with the story on screen throws
        // nothing.
        controller.recreate();
    }

    @Test
    public void onlineButtonsShowTheirNotices() {
        MainActivity activity = start();
        // Each online entry only shows a toast, and each check reads the latest one right after
        // its own click.
        click(activity, R.id.play_online);
        assertEquals("Online version Coming Soon ", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.ranking_list);
        assertEquals("Available in online version", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.play_with_friends);
        assertEquals("Online version Coming Soon ", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.capture_image);
        assertEquals("Available in online version", ShadowToast.getTextOfLatestToast());
    }
}
