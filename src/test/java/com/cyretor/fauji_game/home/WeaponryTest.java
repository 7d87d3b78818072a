package com.cyretor.fauji_game.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;
import com.cyretor.fauji_game.model.Gun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The weaponry screen, opened with home's upgrade button: selecting an owned gun, buying a locked
 * one, the coin and diamond upgrades of the selected gun 31, and Start.
 * A tall screen leaves room for the grid under the gun panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class WeaponryTest {

    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    private MainActivity activity;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer.create gives null for raw resources; the click sounds are off.
        prefs.setSoundOnOff(1);
        prefs.setCurrentUserLevel(7);
        // 5000 coins and 30 diamonds buy gun 2 (20 diamonds, leaving 10) and gun 3 (1500 coins,
        // leaving 3500), but not gun 4 (40 diamonds).
        prefs.setUserObtainCoin(5000);
        prefs.setUserObtainDiamond(30);
    }

    private void openWeaponry() {
        // Built inside each test, so setUp values and database changes are in place before the
        // screen reads them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.upgrade);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid cell of the gun at this position (guns 1 to 30, then 31 and 420). */
    private void tapGun(int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // This returns null for a cell that is not laid out. The tall screen keeps the tapped
        // positions laid out.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingAnOwnedGunSelectsItAndShowsItsPage() {
        // Gun 3 is owned before the screen opens, so tapping it selects it and costs nothing.
        new GameDatabase(RuntimeEnvironment.getApplication()).updateGunUnlocked("gun_3", 1);
        openWeaponry();
        // Positions are zero-based: position 2 is gun 3.
        tapGun(2);
        assertEquals(3, prefs.getSelectedGunId());
        assertEquals("gun_3", prefs.getCurrentSelectedGun());
        assertEquals("Gun 3", text(R.id.gun_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gun_show).getVisibility());
        assertEquals(5000, prefs.getUserObtainCoin());
    }

    /** Gun 2 costs 20 diamonds, gun 3 1500 coins; gun 4's 40 diamonds are too many. */
    @Test
    public void buyingALockedGunPaysCoinsOrDiamondsOrOffersTheStore() {
        openWeaponry();
        tapGun(1);
        assertEquals(10, prefs.getUserObtainDiamond());
        assertEquals("10", text(R.id.ruby_obtain));
        assertEquals(2, prefs.getSelectedGunId());
        tapGun(2);
        assertEquals(3500, prefs.getUserObtainCoin());
        assertEquals("3500", text(R.id.coin_obtain));
        assertEquals(3, prefs.getSelectedGunId());
        // In getAllGuns, index 2 is gun 3.
        assertEquals(1, new GameDatabase(activity).getAllGuns().get(2).getUnlocked());

        tapGun(3);
        assertEquals(3, prefs.getSelectedGunId());
        // Gun 4 stays locked and the selection stays on gun 3.
        assertEquals(0, new GameDatabase(activity).getAllGuns().get(3).getUnlocked());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.close_dialog).performClick();
        assertFalse(prompt.isShowing());
        tapGun(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.open_store).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof StoreShopFragment);
    }

    /**
     * Gun 31 (multiplier 31): fire intensity 300 costs (450 - 300) * 3 / 4 * 31 = 3472 coins,
     * arrow speed 150 costs 150 * 31 / 15 = 310 coins, arrow power (max power 1) 2 diamonds.
     */
    @Test
    public void upgradesChargeTheirPriceAndStoreTheGun() {
        openWeaponry();
        // 150 * 3 = 450, and 450 / 4 = 112 in integer division, so 112 * 31 = 3472 coins.
        // Intensity goes from 300 to 250.
        click(R.id.gun_fire_intensity);
        // 150 * 31 / 15 = 310 coins. Speed goes from 150 to 175.
        click(R.id.arrow_speed);
        click(R.id.arrow_upgrade_btn);

        // 5000 - 3472 - 310 = 1218.
        assertEquals(5000 - 3472 - 310, prefs.getUserObtainCoin());
        assertEquals("" + (5000 - 3472 - 310), text(R.id.coin_obtain));
        // 30 - 2 = 28.
        assertEquals(28, prefs.getUserObtainDiamond());
        Gun gun = new GameDatabase(activity).getGun("31");
        assertEquals(250, gun.getIntensity());
        assertEquals(175, gun.getSpeed());
        assertEquals(10, gun.getAmmo());
        assertEquals(250f, prefs.getArrowCurrIntensity(), 0f);
        assertEquals(175f, prefs.getArrowCurrSpeed(), 0f);
        assertEquals("11", text(R.id.arrow_strength));

        // 1218 coins do not buy the next intensity step (3 * 200 / 4 * 31 = 4650)
        click(R.id.gun_fire_intensity);
        assertEquals(1218, prefs.getUserObtainCoin());
        assertEquals(250, new GameDatabase(activity).getGun("31").getIntensity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Gun 31: coins equal to a price buy it (310 for speed, then 3472 for intensity); a power step
     * adds 3 * upgrade step 5 = 15 to the max throw power of 1.
     */
    @Test
    public void exactCoinsBuyAndPowerRisesByItsStep() {
        // Exactly 310 coins buys the speed step and leaves 0. Exactly 3472 then buys intensity.
        prefs.setUserObtainCoin(310);
        openWeaponry();
        click(R.id.arrow_speed);
        prefs.setUserObtainCoin(3472);
        click(R.id.gun_fire_intensity);
        click(R.id.gun_upgrade_btn);

        // Both purchases leave 0, so a price equal to the balance is accepted.
        assertEquals(0, prefs.getUserObtainCoin());
        Gun gun = new GameDatabase(activity).getGun("31");
        assertEquals(175, gun.getSpeed());
        assertEquals(250, gun.getIntensity());
        // 1 + 15 = 16.
        assertEquals("16", text(R.id.gun_strength));
    }

    @Test
    public void startLaunchesTheShooter() {
        openWeaponry();
        click(R.id.start_game);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), game.getComponent().getClassName());
        // After starting the game, the activity finishes.
        assertTrue(activity.isFinishing());
    }
}
