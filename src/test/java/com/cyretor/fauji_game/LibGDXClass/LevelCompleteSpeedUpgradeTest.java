/*
 * Opens the level complete screen for level 7 by calling gameEnded on the launcher's game. The
 * tests then tap the coin-priced upgrade buttons and compare the coin balance in AppPreferences
 * with the gun saved in GameDatabase. Each purchase's cost is read from the balance, either as a
 * difference or by setting the balance to the exact price.
 */
package com.cyretor.fauji_game.LibGDXClass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;
import com.cyretor.fauji_game.model.Gun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The coin upgrades on the level complete screen: after a speed purchase the label shows what the
 * next tap charges, and coins equal to a price buy it.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelCompleteSpeedUpgradeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(context);

    private AndroidLauncher showLevelComplete() {
        // Sound off: Robolectric's MediaPlayer.create gives null for the raw sounds.
        prefs.setSoundOnOff(1);
        Intent intent = new Intent(context, AndroidLauncher.class).putExtra("clicked_level", 7);
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
        // Score 4000, 3 diamonds and 12 coins; the rewards are credited here, so the balance
        // changes before any tap.
        launcher.dartGame.gameEnded(4000, 3, 12);
        // Runs the posted work that shows the level complete screen.
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    @Test
    public void theSpeedLabelAfterAnUpgradeIsWhatTheNextTapCharges() {
        // Enough for two speed purchases.
        prefs.setUserObtainCoin(5000);
        AndroidLauncher launcher = showLevelComplete();
        View speedUpgrade = launcher.findViewById(R.id.arrow_speed);
        TextView price = launcher.findViewById(R.id.upgrade_arrow_speed_coin);

        speedUpgrade.performClick();
        String shown = price.getText().toString();
        // The balance between the two taps; its drop on the second tap is what that tap charged.
        long coins = prefs.getUserObtainCoin();
        speedUpgrade.performClick();

        // The label read after the first purchase must equal the second purchase's charge,
        // compared as text.
        assertEquals(shown, "" + (coins - prefs.getUserObtainCoin()));
    }

    /** Gun 31: speed 150 costs 150 * 31 / 15 = 310, intensity 300 costs 150 * 3 / 4 * 31 = 3472. */
    @Test
    public void coinsEqualToThePriceBuyTheUpgrade() {
        AndroidLauncher launcher = showLevelComplete();
        // Set after the screen is shown, so the rewards credited by gameEnded do not add to it:
        // exactly 310.
        prefs.setUserObtainCoin(310);
        launcher.findViewById(R.id.arrow_speed).performClick();
        prefs.setUserObtainCoin(3472);
        launcher.findViewById(R.id.gun_fire_intensity).performClick();

        // Both prices drain their exact balance to 0.
        assertEquals(0, prefs.getUserObtainCoin());
        Gun gun = new GameDatabase(context).getGun("31");
        // One speed purchase raises 150 to 175; intensity goes from 300 down to 250.
        assertEquals(175, gun.getSpeed());
        assertEquals(250, gun.getIntensity());
    }
}
