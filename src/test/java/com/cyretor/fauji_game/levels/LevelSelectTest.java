/*
 * With the player at level 3, opens the level grid from home and taps two cells: position 3, a
 * locked level, must start nothing, and position 2, the reached level 3, must start
 * GameLoadingScreen. That loading screen is then built from the captured intent and its clock
 * advanced one second, after which it must start NewGameActivity with clicked_level 3. Each tap is
 * checked through the next started activity.
 */
package com.cyretor.fauji_game.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GamePackage.GameLoadingScreen;
import com.cyretor.fauji_game.GamePackage.NewGameActivity;
import com.cyretor.fauji_game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Home's level button shows the level grid; a tap on a reached level starts the dart game at that
 * level through the loading screen, a tap on a locked level starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

    @Test
    public void reachedLevelStartsThroughTheLoadingScreenAndLockedStartsNothing() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Robolectric's MediaPlayer.create gives null for raw resources; the click sounds are off.
        prefs.setSoundOnOff(1);
        // Level 3 reached means positions 0 to 2 are open and position 3 is locked.
        prefs.setCurrentUserLevel(3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.level_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.level_recycler_view);

        // Position 3 is level 4, one past the reached level, so no intent may be started.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 2 is level 3, the highest reached.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent loading = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameLoadingScreen.class.getName(), loading.getComponent().getClassName());
        // The loading screen is built from the captured intent, as the system would start it.
        GameLoadingScreen screen = Robolectric.buildActivity(GameLoadingScreen.class, loading).setup().get();
        // One second of looper time lets the loading screen hand over to the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewGameActivity.class.getName(), game.getComponent().getClassName());
        // The level number, not the grid position, is passed on: position 2 arrives as 3.
        assertEquals(3, game.getIntExtra("clicked_level", 0));
    }
}
