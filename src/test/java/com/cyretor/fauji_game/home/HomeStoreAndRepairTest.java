/*
 * Starts MainActivity from a launcher intent and checks its start-up labels, the repair button,
 * the rewarded-ad dialog and the handling of a returned purchase. launch() keeps the
 * ActivityController so a test can pause and resume the activity, and idle() settles queued work
 * and fragment transactions after each action. dialogView() reads from the most recent dialog only
 * while it is still showing. setUp seeds 1234 coins and 5000 diamonds, and every balance assert is
 * measured from those.
 */
package com.cyretor.fauji_game.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * App start, repair, ad reward and purchase result, each from MainActivity started from the
 * launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStoreAndRepairTest {

    private AppPreferences prefs;

    @Before
    public void setUp() {
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setUserObtainCoin(1234);
        // 5000 diamonds let the repair be paid; its charge of 3500 leaves the 1500 asserted below.
        prefs.setUserObtainDiamond(5000);
        prefs.setCurrentUserLevel(7);
        // Robolectric's MediaPlayer.create gives null for raw resources; the click sounds are off.
        prefs.setSoundOnOff(1);
    }

    private static ActivityController<MainActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The controller is returned, not just the activity, so tests can drive pause and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle(controller.get());
        return controller;
    }

    /**
     * Second idle catches work posted while the pending transactions ran.
     */
    private static void idle(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(int id) {
        // Returns null when the latest dialog was dismissed, so a lookup on a closed dialog fails
        // at once instead of reading stale views; with no dialog at all, the call on dialog
        // throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    /** The account exists under another password: the sign-in is refused with a toast. */
    @Test
    public void launcherStartShowsTheAppFontAndARefusedSignIn() {
        // A fresh id per run keeps the derived sign-in address from meeting an account left by an
        // earlier run.
        String uniqueId = UUID.randomUUID().toString().replace("-", "");
        prefs.setUniqueUser(uniqueId);
        // The account is created beforehand with a different password, so the app's own sign-in
        // for this user is expected to be refused.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "mail_to" + uniqueId + "@players.example", "another password");

        MainActivity activity = launch().get();

        TextView coins = activity.findViewById(R.id.coin_obtain);
        assertEquals("1234", coins.getText().toString());
        // The coin label is expected to use the platform default typeface.
        assertEquals(Typeface.DEFAULT, coins.getTypeface());
        assertTrue(ShadowToast.showedToast("Authentication failed."));
    }

    @Test
    public void repairShowsTheLaunchDialogOnceAndIsNotOfferedAgain() {
        MainActivity activity = launch().get();
        activity.findViewById(R.id.repair_gun).performClick();
        idle(activity);

        // 5000 - 3500 = 1500, in both the stored balance and the label.
        assertEquals(1500, prefs.getUserObtainDiamond());
        assertEquals("1500", ((TextView) activity.findViewById(R.id.ruby_obtain)).getText().toString());
        assertEquals("Agnahi Prachandam", ((TextView) dialogView(R.id.gun_name)).getText().toString());
        // The dialog's next button must open the weaponry screen.
        dialogView(R.id.next_level_btn).performClick();
        idle(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof GunUpgradeFragment);

        // A second launch in the same test sees the persisted repair, so the button stays hidden.
        MainActivity restarted = launch().get();
        assertEquals(View.GONE, restarted.findViewById(R.id.repair_gun).getVisibility());
    }

    @Test
    public void adCoinDialogShowsOncePerReward() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.get_more_coin_ad).performClick();
        idle(activity);
        // Pause and resume let the activity act on the reward, which is expected to show a dialog
        // with 100 coins.
        controller.pause().resume();
        idle(activity);
        assertEquals("100", ((TextView) dialogView(R.id.coin_text)).getText().toString());
        // Count of dialogs shown so far; a second pause and resume must not add one.
        int shown = ShadowDialog.getShownDialogs().size();

        controller.pause().resume();
        idle(activity);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // The 100 coins are credited once across both resumes.
        assertEquals(1234 + 100, prefs.getUserObtainCoin());
    }

    /** A purchase result whose signature the store's key rejects grants nothing and says so. */
    @Test
    public void rejectedPurchaseShowsItsToastAndGrantsNothing() {
        // Billing binding is set up as in the store tests, so the store can open.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), new Binder());
        MainActivity activity = launch().get();
        activity.findViewById(R.id.shop).performClick();
        idle(activity);

        // Purchase data for product c1 with a signature the app's key must reject.
        Intent result = new Intent()
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"c1\",\"orderId\":\"order-1\","
                        + "\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"purchaseTime\":1}")
                .putExtra("INAPP_DATA_SIGNATURE", "Zm9yZ2Vk");
        // Delivers the result as if the purchase screen returned OK under request code 1003.
        shadowOf(activity).callOnActivityResult(1003, Activity.RESULT_OK, result);
        idle(activity);

        // The rejection is reported by toast and both balances stay at their seeded values.
        assertTrue(ShadowToast.showedToast("Purchase is unsuccessful."));
        assertEquals(1234, prefs.getUserObtainCoin());
        assertEquals(5000, prefs.getUserObtainDiamond());
    }
}
