/*
 * Drives MainActivity's home screen under Robolectric and checks what each home button leads to:
 * weaponry upgrade, store, settings, click sound, level list and coin rewards. Each test builds a
 * fresh activity with start(), presses views through click(), which settles the main looper and
 * pending fragment transactions, and reads the current screen with shown(). setUp writes known
 * balances into AppPreferences before any activity exists, so every expected figure is an offset
 * from 1234 coins and 500 diamonds.
 */
package com.cyretor.fauji_game.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;
import com.cyretor.fauji_game.model.Gun;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home jobs, each started from the home screen of MainActivity: weaponry
 * upgrades, the (unpaid) store, the music setting, the click sound and the level list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Tests read balances back through this after each action, so it must see the values the
     * screens write.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() {
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Later asserts compute from these seeds, e.g. the social reward expects 1234 + 500 coins
        // and the store expects both labels unchanged at "1234" and "500".
        prefs.setUserObtainCoin(1234);
        prefs.setUserObtainDiamond(500);
        prefs.setCurrentUserLevel(7);
        // Robolectric's MediaPlayer.create gives null for raw resources; the click sounds are off.
        prefs.setSoundOnOff(1);
    }

    private MainActivity start() {
        // setup() runs create, start and resume; the idle that follows lets the home fragment
        // finish attaching before any view is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(activity);
        return activity;
    }

    /**
     * Idles, flushes pending fragment transactions, then idles again, because running the
     * transactions can post further main-thread work that the first pass would miss.
     */
    private static void idle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ((MainActivity) activity).getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An id missing from the current layout gives a NullPointerException here, and a view that is
     * not a TextView gives a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(MainActivity activity, int id) {
        // The click and the idle after it are one step, so the next lookup sees the screen the
        // click opened.
        activity.findViewById(id).performClick();
        idle(activity);
    }

    private static Fragment shown(MainActivity activity) {
        // Screens are expected at the root content container, so this returns the one showing
        // there, or null if none is attached.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void weaponryUpgradeSpendsDiamondsAndStoresTheGun() {
        MainActivity activity = start();
        click(activity, R.id.upgrade);
        GunUpgradeFragment weaponry = (GunUpgradeFragment) shown(activity);
        // Count of gun "31" before the upgrade; the assert only needs it to grow, not by a set
        // step.
        int before = new GameDatabase(activity).getGun("31").getGunCount();
        // The price is read from the fragment itself, so a cost of 100 would make the expected
        // balance and label 400.
        int cost = weaponry.gunUpgradeCost;

        click(activity, R.id.gun_upgrade_btn);

        assertEquals(500 - cost, prefs.getUserObtainDiamond());
        // Both the stored balance and the on-screen diamond label must reflect the charge.
        assertEquals("" + (500 - cost), text(activity, R.id.ruby_obtain));
        Gun stored = new GameDatabase(activity).getGun("31");
        assertTrue(stored.getGunCount() > before);
    }

    @Test
    public void storeListsPacksAndGrantsNothingUnpaid() throws InterruptedException {
        HashMap<String, Object> list = new HashMap<>();
        // Twelve comma-separated product ids; the list below is expected to hold exactly 12 packs,
        // one per id.
        list.put("sku_list", "c1,c2,c3,c4,c5,c6,g1,g2,g3,g4,g5,g6");
        FirebaseFirestore.getInstance().collection("currency_purchase").document("purchase_list")
                .set(list, SetOptions.merge());
        // Gives the billing bind intent a component and binder so binding succeeds; the
        // IInAppBillingService.Stub here answers any binder with an empty price list and refuses
        // buy intents with response 3.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), new Binder());
        MainActivity activity = start();
        click(activity, R.id.shop);
        StoreShopFragment store = (StoreShopFragment) shown(activity);
        // The prices are asked for on another thread; its answer closes the loading dialog.
        for (int i = 0; i < 500 && store.loadingDialog.isShowing(); i++) {
            // Polls at most 500 times at 10 ms, about 5 seconds, idling each round so the worker
            // thread's posted answer can reach the main thread and dismiss the dialog.
            Thread.sleep(10);
            idle(activity);
        }
        // Fails if the answer did not come within the polling budget.
        assertFalse(store.loadingDialog.isShowing());
        RecyclerView packs = activity.findViewById(R.id.recycler_view);
        assertEquals(12, packs.getAdapter().getItemCount());
        View firstPack = packs.getChildAt(0);
        // getChildAt(0) is the first laid-out row, whose amount label must read 3000.
        assertEquals("3000", ((TextView) firstPack.findViewById(R.id.coin_pack_amount)).getText().toString());

        // The billing stand-in refuses the buy intent: no purchase screen opens, nothing is paid.
        firstPack.performClick();
        idle(activity);
        // A refused buy intent carries no intent to launch, so no activity is started for a
        // result.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(shown(activity) instanceof StoreShopFragment);
        // Closing the store must return to HomeFragment with both balances still at their seeded
        // values.
        click(activity, R.id.close_dialog);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals("1234", text(activity, R.id.coin_obtain));
        assertEquals("500", text(activity, R.id.ruby_obtain));
    }

    @Test
    public void settingsSwitchTheMusicOffAndOn() {
        MainActivity activity = start();
        click(activity, R.id.setting);
        assertTrue(shown(activity) instanceof SettingsFragment);

        click(activity, R.id.off_music);
        // Off stores 1 and on stores 2, the same codes setUp uses for the sound setting, where 1
        // keeps the clicks silent.
        assertEquals(1, prefs.getMusicOnOff());
        click(activity, R.id.on_music);
        assertEquals(2, prefs.getMusicOnOff());
    }

    @Test
    public void clickSoundPlaysAndItsPlayerIsReleasedWhenItEnds() {
        MainActivity activity = start();
        // Clicks are switched on only after the activity is up, so the single player expected
        // below comes from the setting button.
        prefs.setSoundOnOff(2);
        // Every source reports a 100 ms track with no preparation delay, so the sound finishes
        // well inside the 200 ms advanced below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer created, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        click(activity, R.id.setting);

        assertEquals(1, players.size());
        assertEquals(R.raw.click_water_dip, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Moves the looper clock past the 100 ms track; END is the state Robolectric reports once
        // release() has been called, so the player must be released on completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void levelsListShowsOneSeasonAtATime() {
        MainActivity activity = start();
        click(activity, R.id.level_btn);
        assertTrue(shown(activity) instanceof LevelsFragment);
        RecyclerView grid = activity.findViewById(R.id.level_recycler_view);
        // Each season is expected to show 100 levels.
        assertEquals(100, grid.getAdapter().getItemCount());
        assertEquals("Season First", text(activity, R.id.title_text));

        click(activity, R.id.right_click);
        assertEquals("Season Second", text(activity, R.id.title_text));
        click(activity, R.id.left_click);
        // From Second the first left reaches First and the second must stay there, so left does
        // not wrap past the first season.
        click(activity, R.id.left_click);
        assertEquals("Season First", text(activity, R.id.title_text));
    }

    /** Social buttons pay their coins once; the rewarded ad pays 100 and then waits an hour. */
    @Test
    public void rewardsArePaidOnce() {
        MainActivity activity = start();
        click(activity, R.id.facebook_launch);
        // The repeat tap must add nothing: coins rise by 500 once.
        click(activity, R.id.facebook_launch);
        assertEquals(1234 + 500, prefs.getUserObtainCoin());
        assertTrue(prefs.isFacebookCoinCollected());

        click(activity, R.id.get_more_coin_ad);
        assertEquals(1234 + 500 + 100, prefs.getUserObtainCoin());
        // A positive time records when the ad was last rewarded; the next tap inside the hour is
        // refused with a toast.
        assertTrue(prefs.getPreviouslyWatchAdTime() > 0);
        click(activity, R.id.get_more_coin_ad);
        assertEquals(1234 + 500 + 100, prefs.getUserObtainCoin());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please try after"));
        // A refused reward leaves the activity open.
        assertFalse(activity.isFinishing());
    }
}
