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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The arrow speed upgrade on the level complete screen: after a purchase the label shows what the
 * next tap charges.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelCompleteSpeedUpgradeTest {

    @Test
    public void theSpeedLabelAfterAnUpgradeIsWhatTheNextTapCharges() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        // Sound off: Robolectric's MediaPlayer.create gives null for the raw sounds.
        prefs.setSoundOnOff(1);
        prefs.setUserObtainCoin(5000);
        Intent intent = new Intent(context, AndroidLauncher.class).putExtra("clicked_level", 7);
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
        launcher.dartGame.gameEnded(4000, 3, 12);
        shadowOf(Looper.getMainLooper()).idle();
        View speedUpgrade = launcher.findViewById(R.id.arrow_speed);
        TextView price = launcher.findViewById(R.id.upgrade_arrow_speed_coin);

        speedUpgrade.performClick();
        String shown = price.getText().toString();
        long coins = prefs.getUserObtainCoin();
        speedUpgrade.performClick();

        assertEquals(shown, "" + (coins - prefs.getUserObtainCoin()));
    }
}
