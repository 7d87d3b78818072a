/*
 * Hosts a libGDX dart game in an Android activity and turns its results into dialogs, overlay
 * fragments, rewards and ads. Game callbacks store score, coins and diamonds in fields, then post
 * a code to LauncherHandler, which calls back into the show methods here. The flags dialogShowing,
 * overlayShowing and suppressPause decide whether onPause opens the pause dialog, and the click
 * listeners clear them before restarting. Progress, gun choice and balances live in
 * AppPreferences, while the static currentLevel is shared with the handler and listeners.
 * Rewarded-video bonuses move from offeredBonus to pendingCoinBonus and are paid in onResume.
 */
package com.cyretor.fauji_game.LibGDXClass;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.GameListener;
import com.cyretor.fauji_game.GameScreen;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;
import com.cyretor.fauji_game.model.Gun;
import com.cyretor.fauji_game.levelcomplete.LevelCompleteFragment;
import com.cyretor.fauji_game.levelcomplete.StoryFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RewardedVideoAdListener lets the ad callbacks below drive the bonus flow, and GameListener lets
 * the game screen report results to this activity.
 */
public class AndroidLauncher extends com.badlogic.gdx.backends.android.AndroidApplication implements RewardedVideoAdListener, GameListener {

    private RelativeLayout parentLayout;
    private String pendingText = "";
    public HashMap<Integer, Integer> integerMap = new HashMap<>();

    /**
     * Adds the fragment under its tag without a back-stack entry, so the back button cannot pop
     * it; onBackPressed opens the pause dialog instead.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String fragmentTag) {
        getFragmentManager()
                .beginTransaction()
                .add(containerViewId, fragment, fragmentTag)
                .disallowAddToBackStack()
                .commit();
    }

    public ArrayList<Integer> integerList = new ArrayList<>();


    /**
     * showLevelCompleteFragment uses its tag to find an already added fragment and reuse it.
     */
    private String levelCompleteTag = "levelCompleteFrag";
    private String gameStoryTag = "gameStoryFrag";

    /**
     * Prepared once by prepareDeathSound in onCreate, started in showGameOverDialog and released
     * in onDestroy.
     */
    private MediaPlayer deathPlayer;
    /**
     * Results of the last finished game, written by the GameListener callbacks and read by the
     * level-complete fragment and PlayAgainClickListener.
     */
    int coinReward = 0,
            diamondReward = 0;
    /**
     * Static, so LauncherHandler and the click listeners read the level being played through the
     * class; the value outlives one activity instance within the process.
     */
    static int currentLevel = 1;
    long score = 0;

    View gameRenderView;
    com.badlogic.gdx.backends.android.AndroidApplicationConfiguration gameConfig;

    private RelativeLayout gameLayout;
    GameScreen dartGame;

    AppPreferences saveData;

    RewardedVideoAd rewardedVideoAd;
    private InterstitialAd interstitialAd;


    private AdView bannerAd;
    private LinearLayout topOverlay;

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so game
     * callbacks are handled there rather than on the caller's thread.
     */
    Handler messageHandler = new LauncherHandler(this);
    /**
     * True while a pause or game-over dialog is up; onPause and onResume check it so pause dialogs
     * do not stack.
     */
    boolean dialogShowing = false;
    /**
     * Set while the level-complete or story overlay is shown; with it set, onPause neither opens a
     * pause dialog nor sets dialogShowing.
     */
    private boolean overlayShowing = false, startEndLess;
    /**
     * Set only by resumeWithLaunchMode and not reset anywhere in this class; once true, onPause
     * skips all of its dialog logic.
     */
    boolean suppressPause = false;
    /**
     * coinDoubled picks how onResume pays a pending bonus: true pays 10 diamonds, false pays
     * pendingCoinBonus coins.
     */
    private boolean coinDoubled = false, pendingFlag = false;
    /**
     * offeredBonus is the reward of the rewarded video being shown; onRewarded moves it to
     * pendingCoinBonus, which above zero is paid on the next onResume.
     */
    int offeredBonus = 0, pendingCoinBonus = 0, launchMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libgdx_new_game);
        parentLayout = findViewById(R.id.game_parent);

        // Preferences must exist before launchGame reads the saved level and startNewGame reads
        // the gun settings.
        saveData = new AppPreferences(this);
        topOverlay = findViewById(R.id.top_overlay);
        gameLayout = findViewById(R.id.dart_game_view);

        prepareDeathSound();

        // clickedLevel stays 0 when the extra is absent, so launchGame falls back to the saved
        // level.
        if (getIntent().hasExtra("clicked_level")) {
            clickedLevel = getIntent().getIntExtra("clicked_level", 1);
        }

        if (getIntent().hasExtra("start_end_less")) {
            startEndLess = getIntent().getBooleanExtra("start_end_less", false);
        }
        Log.e("kdfhkjsfsfd", "this is clicked level " + clickedLevel);

        launchGame(false);
    }

    /**
     * clickedLevel holds the level requested by the intent until launchGame consumes it.
     */
    private int clickedLevel = 0, retryCount = 0;

    /**
     * onResume true reuses the running game through resumeGame; false picks a level and builds a
     * new game view.
     */
    private void launchGame(boolean onResume) {
        if (onResume) {
            resumeGame();
        } else {
            // Example: clicked_level 4 starts level 4 and resets clickedLevel to 0, so a later
            // launchGame(false) reads getCurrentUserLevel instead.
            if (clickedLevel >= 1) {
                currentLevel = clickedLevel;
                clickedLevel = 0;
            } else {
                currentLevel = saveData.getCurrentUserLevel();
            }

            Log.e("kdfhkjsfsfd", " this is current level CURRENT_LEVEL " + currentLevel);
            startNewGame();
        }
    }



    @Override
    public void onBackPressed() {
        // Back never leaves the game directly; it opens the pause dialog, whose listeners decide
        // what follows.
        showPauseDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("kjhfsddsfdf", "onpause is caled " + dialogShowing);
        // With suppressPause set, pausing changes no flags and shows nothing.
        if (!suppressPause) {
            // A pause dialog opens only when no dialog or overlay is up; showPauseDialog sets
            // dialogShowing before calling here, which stops it from recursing.
            if (!dialogShowing && !overlayShowing) {
                showPauseDialog(this);
            }

            // dialogShowing stays true after this pause unless an overlay is up, so the next
            // onResume repeats the pause path.
            if (!overlayShowing) {
                dialogShowing = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the pause path again while a dialog is up; dialogShowing being true keeps it from
        // opening a second dialog.
        if (dialogShowing) {
            onPause();
        }

        Log.e("ksdfhjksdf", "on resume is called " + dialogShowing);

        // Grant the reward earned by watching a rewarded video
        if (pendingCoinBonus > 0) {
            // Example: showRewardedVideo(50, false) followed by a reward adds 50 coins here; with
            // isGem true the amount is ignored and 10 diamonds are added.
            if (coinDoubled) {
                saveData.setUserObtainDiamond(saveData.getUserObtainDiamond() +
                        10L);
            } else {
                saveData.setUserObtainCoin(saveData.getUserObtainCoin() +
                        pendingCoinBonus);
            }
            // Cleared before the dialog appears, so a later onResume cannot pay the same bonus
            // again.
            pendingCoinBonus = 0;
            showCoinDoubleDialog(this, coinDoubled);
        }
    }


    /**
     * Builds a new GameScreen from the stored gun, dart and power settings, attaches its render
     * view, and sets up the rewarded, interstitial and banner ads.
     */
    private void startNewGame() {
        gameConfig = new com.badlogic.gdx.backends.android.AndroidApplicationConfiguration();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float intensity = 0;
        float speed = 0;

        // On level 6, a selected gun id 31 with a saved level below 8 is swapped for gun 1 through
        // loadGun before any gun settings are read.
        if (currentLevel == 6 && saveData.getSelectedGunId() == 31 && saveData.getCurrentUserLevel() < 8) {
            loadGun(1);
        }

        GameDatabase gunDatabase = new GameDatabase(this);

        Gun gun = gunDatabase.getGun(saveData.getSelectedGunId() + "");
        // Gun type 3 keeps speed at least 300 and intensity at most 100, so stored values 250 and
        // 150 become 300 and 100; other types use the stored values unchanged.
        if (gun.getGunType() == 3) {
            if (saveData.getArrowCurrSpeed() > 300) {
                speed = saveData.getArrowCurrSpeed();
            } else {
                speed = 300;
            }

            if (saveData.getArrowCurrIntensity() < 100) {
                intensity = saveData.getArrowCurrIntensity();
            } else {
                intensity = 100;
            }
        } else {
            intensity = saveData.getArrowCurrIntensity();
            speed = saveData.getArrowCurrSpeed();
        }

        // Only the digits of the stored gun and dart keys are parsed; Integer.parseInt throws
        // NumberFormatException if extractDigits returns text that is not a number.
        final int currentSelectedGun = Integer.parseInt(AppUtils.extractDigits(saveData.getCurrentSelectedGun())),
                currentSelectedDart = Integer.parseInt(AppUtils.extractDigits(saveData.getCurrentSelectedDart()));

        Log.e("kjdhsffsdffds", "current gun selected " + currentSelectedGun);
        Log.e("kjdhsffsdffds", "intensity " + (saveData.getArrowCurrIntensity() / 1000f) + " arrow speed " + saveData.getArrowCurrSpeed());
        dartGame = new GameScreen(currentSelectedGun, currentSelectedDart, saveData.getCurrentGunArrowCount(),
                currentLevel, saveData.getMaxThrowPower(), saveData.getArrowMaxPower(), intensity, speed, this);
        // initializeForView() builds the render view from the game and stage; the view is then added to the
        // layout.
        gameRenderView = initializeForView(dartGame, gameConfig);
        gameLayout.addView(gameRenderView);

        bannerAd = findViewById(R.id.adView);
        // The rewarded ad is set up on every new game, ad-free or not, because video retry and
        // showRewardedVideo both use it.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

        // Interstitial and banner ads load only for players who are not ad-free; for everyone else
        // the banner is hidden.
        if (!saveData.isAdFree()) {
            Log.e("kjdfsdfkdsfd", "initializing the interstitial ads");
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_game_exit_interstital_video_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());

            MobileAds.initialize(this, new AdsInitListener(this));

            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the existing GameScreen without building a new view; settings are read again
     * because loadGun may have changed the selected gun.
     */
    private void resumeGame() {
        // Calling onResume first pays any pending rewarded bonus before the game is reset.
        onResume();

        if (currentLevel == 6 && saveData.getSelectedGunId() == 31 && saveData.getCurrentUserLevel() < 8) {
            loadGun(1);
        }

        float intensity = 0;
        float speed = 0;

        GameDatabase gunDatabase = new GameDatabase(this);

        Gun gun = gunDatabase.getGun(saveData.getSelectedGunId() + "");
        // Same clamping as in startNewGame for gun type 3.
        if (gun.getGunType() == 3) {
            if (saveData.getArrowCurrSpeed() > 300) {
                speed = saveData.getArrowCurrSpeed();
            } else {
                speed = 300;
            }

            if (saveData.getArrowCurrIntensity() < 100) {
                intensity = saveData.getArrowCurrIntensity();
            } else {
                intensity = 100;
            }
        } else {
            intensity = saveData.getArrowCurrIntensity();
            speed = saveData.getArrowCurrSpeed();
        }

        final int currentSelectedGun = Integer.parseInt(AppUtils.extractDigits(saveData.getCurrentSelectedGun())),
                currentSelectedDart = Integer.parseInt(AppUtils.extractDigits(saveData.getCurrentSelectedDart()));

        Log.e("kjhfsfsfssf", "open game again " + currentLevel);

        // Hides the overlay container so the game view shows again before the game is resumed and
        // reset to currentLevel.
        topOverlay.setVisibility(View.GONE);
        dartGame.resume();

        Log.e("kjdhsffsdffds", "intensity " + (saveData.getArrowCurrIntensity() / 1000f) + " arrow speed " + saveData.getArrowCurrSpeed());
        dartGame.reset(currentSelectedGun, currentSelectedDart, saveData.getCurrentGunArrowCount(),
                currentLevel, saveData.getMaxThrowPower(), saveData.getArrowMaxPower(), intensity, speed);
    }

    /**
     * Stores the results and posts code 3, so the level-complete work runs on messageHandler's
     * thread.
     */
    @Override
    public void onGameEnded(long score, int diamonds, int coins) {
        this.score = score;
        this.diamondReward = diamonds;
        this.coinReward = coins;
        messageHandler.sendEmptyMessage(3);
    }

    /**
     * Code 5 makes LauncherHandler open the game-over dialog.
     */
    @Override
    public void onGameOver(long score, int diamonds, int coins) {
        this.score = score;
        this.diamondReward = diamonds;
        this.coinReward = coins;
        messageHandler.sendEmptyMessage(5);
    }

    /**
     * Code 6 makes LauncherHandler show the story overlay.
     */
    @Override
    public void onGameComplete(long score, int diamonds, int coins) {
        this.score = score;
        this.diamondReward = diamonds;
        this.coinReward = coins;
        messageHandler.sendEmptyMessage(6);
    }

    /**
     * Code 0 opens the pause dialog through the handler.
     */
    @Override
    public void onPauseRequested() {
        messageHandler.sendEmptyMessage(0);
    }

    /**
     * Code 4 makes LauncherHandler start MainActivity and finish this activity.
     */
    @Override
    public void onResumed() {
        messageHandler.sendEmptyMessage(4);
    }

    /**
     * Builds a pause dialog that cannot be cancelled, with resume and quit listeners; any
     * exception while building is logged and no dialog appears.
     */
    void showPauseDialog(Activity context) {
        try {
            // dialogShowing is set before onPause, so that onPause does not open another pause
            // dialog.
            dialogShowing = true;
            onPause();
            AlertDialog.Builder alertDialogBuilder;
            View mView;
            alertDialogBuilder = new AlertDialog.Builder(context);
            mView = context.getLayoutInflater().inflate(R.layout.game_pause_dialog, null);

            RelativeLayout dialogLayout = mView.findViewById(R.id.dialog_layout);
            ImageView closeDialog = mView.findViewById(R.id.close_dialog);
            TextView infoText = mView.findViewById(R.id.info_text);
            RelativeLayout playAgainButton = mView.findViewById(R.id.play_again);
            ImageView playAgainImage = mView.findViewById(R.id.refresh);

            alertDialogBuilder.setView(mView);
            final AlertDialog dialog = alertDialogBuilder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            playAgainButton.setOnClickListener(new ResumeGameClickListener( this, dialog));

            closeDialog.setOnClickListener(new QuitGameClickListener( this, dialog));

            if (context != null) {
                dialog.show();
            }
        } catch (Exception e) {
            Log.e("jhsdjfksf", "this is error " + e.getMessage());
        }
    }

    /**
     * Plays the death sound and offers video retry, coin retry, play again or claiming the
     * rewards; the dialog cannot be cancelled, so one of these buttons must close it.
     */
    void showGameOverDialog(Activity context) {
        dialogShowing = true;
        onPause();
        AlertDialog.Builder alertDialogBuilder;
        View mView;
        alertDialogBuilder = new AlertDialog.Builder(context);
        mView = context.getLayoutInflater().inflate(R.layout.game_over_dialog, null);

        final LinearLayout retryButton = mView.findViewById(R.id.retry_with_coin);
        final LinearLayout retryWithVideo = mView.findViewById(R.id.retry_with_video);
        RelativeLayout dialogLayout = mView.findViewById(R.id.dialog_layout);
        ImageView closeDialog = mView.findViewById(R.id.close_dialog);
        TextView infoText = mView.findViewById(R.id.info_text);
        RelativeLayout playAgainButton = mView.findViewById(R.id.play_again);
        ImageView playAgainImage = mView.findViewById(R.id.refresh);

        if (deathPlayer != null) {
            deathPlayer.start();
        }

        alertDialogBuilder.setView(mView);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        // Video retry is offered only if a rewarded video is already loaded when the dialog is
        // built.
        if (rewardedVideoAd.isLoaded()) {
            retryWithVideo.setVisibility(View.VISIBLE);
        } else {
            retryWithVideo.setVisibility(View.GONE);
        }

        // Coin retry is hidden unless the balance covers GameConfig.retryCoinCost, so
        // RetryWithCoinClickListener cannot push it below zero from this dialog.
        if (saveData.getUserObtainCoin() < GameConfig.retryCoinCost) {
            retryButton.setVisibility(View.GONE);
        } else {
            retryButton.setVisibility(View.VISIBLE);
        }

        retryWithVideo.setOnClickListener(new RetryVideoClickListener( this, dialog));

        retryButton.setOnClickListener(new RetryWithCoinClickListener( this, dialog));

        playAgainButton.setOnClickListener(new PlayAgainClickListener( this, dialog));

        closeDialog.setOnClickListener(new ClaimRewardClickListener( this, dialog));

        if (context != null) {
            dialog.show();
        }
    }

    /**
     * isGem switches the icon and text to the 10-gem reward; otherwise the layout defaults are
     * shown.
     */
    private void showCoinDoubleDialog(Activity context, boolean isGem) {
        AlertDialog.Builder alertDialogBuilder;
        View mView;
        alertDialogBuilder = new AlertDialog.Builder(context);
        mView = context.getLayoutInflater().inflate(R.layout.coin_double_dialog, null);

        LinearLayout collectCoinButton = mView.findViewById(R.id.collect_coin);
        ImageView sunRays = mView.findViewById(R.id.sun_rays);
        ImageView coinImage = mView.findViewById(R.id.coin_img);
        TextView coinText = mView.findViewById(R.id.coin_text);

        alertDialogBuilder.setView(mView);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        if (isGem) {
            coinImage.setImageResource(R.drawable.gem_pack_2);
            coinText.setText("10+");
        }

        AppUtils.playMagicSound(this);
        // Spins the rays around their own centre once every 5000 ms, with a linear interpolator
        // and infinite repeats.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(anim);

        collectCoinButton.setOnClickListener(new DismissDialogClickListener( this, dialog));

        dialog.show();
    }

    /**
     * Shows the results in the top overlay: a fragment already under levelCompleteTag is refilled
     * and replaced, and otherwise a new one is added.
     */
    void showLevelCompleteFragment(Activity context) {
        // overlayShowing is set before onPause, so the pause neither opens the pause dialog nor
        // sets dialogShowing.
        overlayShowing = true;
        onPause();
        LevelCompleteFragment tempFrag = null;
        try {
            tempFrag = (LevelCompleteFragment) getFragmentManager().findFragmentByTag(levelCompleteTag);
        } catch (Exception e) {
            Log.e("kjhfjsksdf", "this is error " + e.getMessage());
        }

        if (tempFrag != null && tempFrag instanceof LevelCompleteFragment) {
            tempFrag.setResults(currentLevel, score, coinReward, diamondReward);
            replaceFragment(R.id.top_overlay, tempFrag, levelCompleteTag);
        } else {
            tempFrag = new LevelCompleteFragment();
            tempFrag.setResults(currentLevel, score, coinReward, diamondReward);
            addFragment(R.id.top_overlay, tempFrag, levelCompleteTag);
        }

        topOverlay.setVisibility(View.VISIBLE);

        // On the code 3 path, LauncherHandler has already raised a saved level at or below
        // currentLevel to currentLevel + 1 (saved 4 on level 4 becomes 5), so this check then
        // leaves it unchanged.
        if (saveData.getCurrentUserLevel() < currentLevel) {
            saveData.setCurrentUserLevel(currentLevel);
        }
    }

    /**
     * Copies one gun's record from GameDatabase into the preferences: id, dart, gun key, upgrade
     * counts, open level and arrow count. The next startNewGame or resumeGame reads these values.
     */
    void loadGun(int gunId) {
        Log.e("kdsfkjfdfsd", "restting this gun " + gunId);
        GameDatabase gunDatabase = new GameDatabase(this);
        Gun tempGun = gunDatabase.getGun(gunId + "");
        saveData.setSelectedGunId(tempGun.getGunId());
        saveData.setCurrentSelectedDart(tempGun.getArrowImageName(), tempGun.getAmmo());
        saveData.setCurrentSelectedGun(tempGun.getGunKey(), tempGun.getGunCount());
        saveData.setGunUpdateCount(tempGun.getGunUpdateCount());
        saveData.setArrowUpdateCount(tempGun.getArrowUpdateCount());
        saveData.setCurrentGunOpenLevel(tempGun.getOpenLevel());
        saveData.setCurrentGunArrowCount(tempGun.getArrowCount());
    }

    /**
     * Adds a new StoryFragment for the level under gameStoryTag and makes the story container
     * visible; overlayShowing keeps onPause from opening the pause dialog.
     */
    void showStoryFragment(int level) {
        Log.e("dskfhjkffds", "fifth level complete " + level);
        overlayShowing = true;
        onPause();
        StoryFragment tempFrag = null;
        try {
            tempFrag = (StoryFragment) getFragmentManager().findFragmentByTag(gameStoryTag);
        } catch (Exception e) {
            Log.e("kjhfjsksdf", "this is error " + e.getMessage());
        }

        new StoryFragment(level);

        addFragment(R.id.story_overlay, new StoryFragment(level), gameStoryTag);
        findViewById(R.id.story_overlay).setVisibility(View.VISIBLE);
    }

    /**
     * Replaces whatever fills the container with the fragment under the tag; no back-stack entry
     * is added.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment, String fragmentTag) {
        getFragmentManager()
                .beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .commit();
    }

    /**
     * The bonus is offered only when the ad is shown and granted only once the video rewards it;
     * if no ad is loaded a load starts and nothing is granted.
     */
    public void showRewardedVideo(int rewardAmount, boolean isGem) {
        // coinDoubled is set even when no ad is loaded, so this call's isGem remains in force for
        // the next shown video.
        coinDoubled = isGem;

        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            offeredBonus = rewardAmount;
        } else {
            loadRewardedAd();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        pendingCoinBonus = offeredBonus;
    }

    /**
     * Loads into the shared rewardedVideoAd; showGameOverDialog, RetryVideoClickListener and
     * showRewardedVideo all check isLoaded before showing it.
     */
    void loadRewardedAd() {
        rewardedVideoAd.loadAd(getString(R.string.google_resume_game_after_fail_ad),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A video closed before its reward leaves nothing offered; a new ad is loaded after every
        // close so the next offer can be shown.
        offeredBonus = 0;
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Releases the death-sound player when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deathPlayer != null) {
            deathPlayer.release();
        }
    }

    /**
     * Prepares the death sound synchronously from the asset file; any exception is only logged.
     */
    private void prepareDeathSound() {
        try {
            deathPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("music/soundeffects/player_died.mp3");
            deathPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            deathPlayer.prepare();
            deathPlayer.setVolume(1f, 1f);
            deathPlayer.setLooping(false);
        } catch (Exception e) {
            Log.e("kjdfksff", "this is exception " + e.getMessage());
        }

    }

    /**
     * Records the screen that handler code 4 should open (1 store, 2 upgrade), clears
     * dialogShowing and blocks later pause dialogs, then asks the game to resume.
     */
    public void resumeWithLaunchMode(int mode) {
        launchMode = mode;
        suppressPause = true;
        dialogShowing = false;
        onResume();
        dartGame.resumeGame();
    }

    /**
     * Restarts play at the given level: both flags are cleared so onResume skips the pause path,
     * then launchGame(true) resets the running game through resumeGame.
     */
    public void selectLevel(int level) {
        dialogShowing = false;
        overlayShowing = false;
        currentLevel = level;
        Log.e("kjskdfsfds", "this is curernt level " + currentLevel);
        onResume();
        launchGame(true);
    }
}
