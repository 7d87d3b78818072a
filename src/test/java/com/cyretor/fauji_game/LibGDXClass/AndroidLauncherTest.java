package com.cyretor.fauji_game.LibGDXClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;
import com.cyretor.fauji_game.levelcomplete.LevelCompleteFragment;
import com.cyretor.fauji_game.levelcomplete.StoryFragment;
import com.cyretor.fauji_game.model.Gun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The shooter's host: the end of a level (GameScreen.gameEnded, the end screen's Next button)
 * shows the level complete screen, which credits the rewards and saves the upgrades bought on it;
 * the boss crash of level 5 (GameScreen.gameComplete) shows the story.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(context);

    /**
     * The level reaches the launcher as the clicked_level extra.
     */
    private ActivityController<AndroidLauncher> start(int level) {
        // Sound off: Robolectric's MediaPlayer.create gives null for the raw sounds.
        prefs.setSoundOnOff(1);
        Intent intent = new Intent(context, AndroidLauncher.class).putExtra("clicked_level", level);
        return Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
    }

    private static String text(AndroidLauncher launcher, int id) {
        return ((TextView) launcher.findViewById(id)).getText().toString();
    }

    @Test
    public void levelEndShowsResultsCreditsRewardsAndSavesUpgrades() {
        prefs.setUserObtainCoin(100);
        prefs.setUserObtainDiamond(50);
        ActivityController<AndroidLauncher> controller = start(7);
        AndroidLauncher launcher = controller.get();

        // score 4000, 3 diamonds and 12 coins picked up
        launcher.dartGame.gameEnded(4000, 3, 12);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launcher.getFragmentManager().findFragmentByTag("levelCompleteFrag") instanceof LevelCompleteFragment);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.top_overlay).getVisibility());
        assertEquals("Level 7", text(launcher, R.id.level_heading));
        assertEquals("5400", text(launcher, R.id.user_score));
        // 12 coins + 20 for the result, 3 diamonds; the next level is opened
        assertEquals(132, prefs.getUserObtainCoin());
        assertEquals(53, prefs.getUserObtainDiamond());
        assertEquals(5400, prefs.getLevelHighestScore());
        // Finishing level 7 opens level 8.
        assertEquals(8, prefs.getCurrentUserLevel());

        // gun upgrade, paid in diamonds (at least 10), is saved on the selected gun
        Gun gun = new GameDatabase(context).getGun("31");
        launcher.findViewById(R.id.gun_upgrade_btn).performClick();
        // 53 - 10 = 43.
        assertEquals(43, prefs.getUserObtainDiamond());
        assertEquals(gun.getGunCount() + 15, new GameDatabase(context).getGun("31").getGunCount());
        assertEquals("43", text(launcher, R.id.ruby_obtain));

        // doubling the coins: a rewarded video, played while the game is paused, paid when the
        // game comes back, only once
        launcher.findViewById(R.id.coin_double).performClick();
        // The pause and resume are what a full-screen video does to the activity; the reward is
        // paid on the resume.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // 132 + 32: the level's 12 + 20 coins are paid a second time.
        assertEquals(164, prefs.getUserObtainCoin());
        launcher.findViewById(R.id.coin_double).performClick();
        controller.pause().resume();
        // Still 164: a second tap pays nothing.
        assertEquals(164, prefs.getUserObtainCoin());
    }

    @Test
    public void aRewardedVideoClosedBeforeItsRewardPaysNothing() {
        prefs.setUserObtainCoin(100);
        ActivityController<AndroidLauncher> controller = start(7);
        AndroidLauncher launcher = controller.get();
        launcher.dartGame.gameEnded(4000, 3, 12);
        shadowOf(Looper.getMainLooper()).idle();

        // the ad stand-in plays every video through, so it is left without a listener here and the
        // launcher gets the callbacks of a video closed early: opened, then closed
        launcher.rewardedVideoAd.setRewardedVideoAdListener(null);
        launcher.findViewById(R.id.coin_double).performClick();
        launcher.onRewardedVideoAdOpened();
        launcher.onRewardedVideoAdClosed();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the level's 32 coins from the result; nothing for the closed video.
        assertEquals(132, prefs.getUserObtainCoin());
    }

    @Test
    public void bossCrashOfLevelFiveShowsTheStory() {
        AndroidLauncher launcher = start(5).get();

        // what GameScreen.gameComplete hands on (its render loop does not run here)
        launcher.onGameComplete(9000, 2, 30);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(launcher.getFragmentManager().findFragmentByTag("gameStoryFrag") instanceof StoryFragment);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.story_overlay).getVisibility());
        // Finishing level 5 opens level 6.
        assertEquals(6, prefs.getCurrentUserLevel());
        assertEquals(1, prefs.getSelectedGunId());
    }
}
