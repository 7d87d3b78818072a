/*
 * Builds AndroidLauncher with Robolectric, then does by hand what the render thread would. It
 * installs GL, audio and an asset-mapping Files on the Gdx globals and calls dartGame.create().
 * Tests then call the game's host callbacks (requestPause, gameOver, gameEnded) directly and idle
 * the main looper so the posted dialogs and fragments appear. They click views in the latest
 * dialog or in the activity, then check the preferences, the static current level and the intents
 * the launcher starts.
 */
package com.cyretor.fauji_game.LibGDXClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.GunUpgradeFragment;
import com.cyretor.fauji_game.home.StoreShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;

import standin.gdx.StandInGL20;

/**
 * The shooter's host dialogs in AndroidLauncher: pause (Back), game over, the rate prompt of the
 * level complete screen, and the way back to MainActivity with its target.
 */
@RunWith(RobolectricTestRunner.class)
public class ShooterHostDialogsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(context);

    /**
     * Starts the level and runs what the render thread's first frame runs (GameScreen.create), which
     * Robolectric does not: on the GL stand-in, LibGDX's mock audio and the assets of src/main/assets.
     */
    private AndroidLauncher start(int level) {
        // Sound off: Robolectric's MediaPlayer.create gives null for the raw sounds; the death
        // sound's player plays a 1 s track.
        prefs.setSoundOnOff(1);
        // Every media source reports a 1 s length, so the death sound's player has a track to
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(context, AndroidLauncher.class).putExtra("clicked_level", level);
        // setup() runs the activity lifecycle only; no GL frame runs under Robolectric.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
        // Installed after setup, so they replace whatever the launcher set, and before create()
        // needs them.
        Gdx.gl = Gdx.gl20 = StandInGL20.create();
        Gdx.audio = new MockAudio();
        Files files = Gdx.files;
        String assets = new File("src/main/assets").getAbsolutePath() + "/";
        // internal() paths are mapped under src/main/assets; every other Files method goes to the
        // previous Files.
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[]{Files.class},
                (proxy, method, args) -> method.getName().equals("internal")
                        ? files.absolute(assets + args[0]) : method.invoke(files, args));
        // Called last, once the Gdx globals are in place.
        launcher.dartGame.create();
        return launcher;
    }

    /**
     * Clicks a view in the most recent dialog, then idles so the click's posted work runs, and
     * returns that dialog so callers can check isShowing afterwards.
     */
    private static Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Fails with a NullPointerException if the launcher started nothing.
     */
    private static Intent nextStarted(AndroidLauncher launcher, String className) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
    }

    /** The pause corner (GameScreen.requestPause) pauses the running game once until it resumes. */
    @Test
    public void pausePlayResumesAndQuitGoesHome() {
        AndroidLauncher launcher = start(7);
        // The pause is posted; idling shows its dialog.
        launcher.dartGame.requestPause();
        shadowOf(Looper.getMainLooper()).idle();
        // Play in the pause dialog closes it.
        Dialog pause = click(R.id.play_again);
        assertFalse(pause.isShowing());

        launcher.dartGame.requestPause();
        shadowOf(Looper.getMainLooper()).idle();
        // A second pause shows a new dialog, so the first pause was cleared when play resumed the
        // game.
        assertNotSame(pause, ShadowDialog.getLatestDialog());
        click(R.id.close_dialog);
        Intent home = nextStarted(launcher, MainActivity.class.getName());
        // No extras: MainActivity opens without a target, unlike the weaponry and store routes.
        assertEquals(null, home.getExtras());
        assertTrue(launcher.isFinishing());
    }

    /** Each game over hands on the score, the diamonds and the coins picked up. */
    @Test
    public void gameOverRetriesWithCoinsPlaysAgainOrClosesWithTheRewards() {
        prefs.setUserObtainCoin(50);
        prefs.setUserObtainDiamond(5);
        AndroidLauncher launcher = start(7);

        // Score 3000, 2 diamonds and 9 coins.
        launcher.dartGame.gameOver(3000, 2, 9);
        shadowOf(Looper.getMainLooper()).idle();
        // The retry with coins is offered when the balance is 50.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.retry_with_coin).getVisibility());
        assertFalse(click(R.id.retry_with_coin).isShowing());
        // Retrying costs 10 coins, 50 to 40, and credits none of the rewards.
        assertEquals(40, prefs.getUserObtainCoin());

        // the game runs again, so the next game over reaches the dialog
        launcher.dartGame.gameOver(3000, 2, 9);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(click(R.id.play_again).isShowing());
        // Play again credits the pickups: 40 + 9 = 49 coins, 5 + 2 = 7 diamonds, and 3000 becomes
        // the highest score.
        assertEquals(49, prefs.getUserObtainCoin());
        assertEquals(7, prefs.getUserObtainDiamond());
        assertEquals(3000, prefs.getLevelHighestScore());
        // Play again keeps the static current level at 7.
        assertEquals(7, AndroidLauncher.currentLevel);

        launcher.dartGame.gameOver(5000, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.close_dialog);
        // Closing credits 49 + 1 = 50 coins and 7 + 1 = 8 diamonds; 5000 beats 3000.
        assertEquals(50, prefs.getUserObtainCoin());
        assertEquals(8, prefs.getUserObtainDiamond());
        assertEquals(5000, prefs.getLevelHighestScore());
        nextStarted(launcher, MainActivity.class.getName());
        assertTrue(launcher.isFinishing());
    }

    /** From the level complete screen: weaponry and the coin store open in MainActivity. */
    @Test
    public void levelCompleteReturnsToWeaponryOrStore() {
        AndroidLauncher launcher = start(7);
        launcher.dartGame.gameEnded(4000, 3, 12);
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.open_weaponary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The weaponry intent opens MainActivity, which shows GunUpgradeFragment in its content
        // view.
        Intent weaponry = nextStarted(launcher, MainActivity.class.getName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, weaponry).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof GunUpgradeFragment);

        // A second launcher at level 8 tests the store route with fresh Gdx globals.
        launcher = start(8);
        launcher.dartGame.gameEnded(4000, 3, 12);
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.add_more_coin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = nextStarted(launcher, MainActivity.class.getName());
        home = Robolectric.buildActivity(MainActivity.class, store).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof StoreShopFragment);
    }

    /** Next on level 34 asks for a rating: none is refused, 3 stars are saved, 5 open the store page. */
    @Test
    public void rateDialogNeedsAStarSavesALowRatingAndOpensTheStoreForAHighOne() {
        AndroidLauncher launcher = start(34);
        launcher.dartGame.gameEnded(4000, 3, 12);
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.next_level_btn).performClick();
        // Submitting with no star leaves the dialog open and shows a toast.
        Dialog rate = click(R.id.submit_rating);
        assertTrue(rate.isShowing());
        assertEquals("Select stars before submit", ShadowToast.getTextOfLatestToast());
        click(R.id.third_star);
        click(R.id.submit_rating);
        assertFalse(rate.isShowing());
        // A 3-star submit closes the dialog and sets the open-app count to -200.
        assertEquals(-200, prefs.getUserOpenAppCount());

        // Level 69's Next asks for a rating too.
        launcher = start(69);
        launcher.dartGame.gameEnded(4000, 3, 12);
        shadowOf(Looper.getMainLooper()).idle();
        launcher.findViewById(R.id.next_level_btn).performClick();
        click(R.id.fifth_star);
        click(R.id.submit_rating);
        // 5 stars start ACTION_VIEW on the store details page for this package and set the
        // open-app count to -999999999.
        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("details?id=" + context.getPackageName()));
        assertEquals(-999999999, prefs.getUserOpenAppCount());
    }
}
