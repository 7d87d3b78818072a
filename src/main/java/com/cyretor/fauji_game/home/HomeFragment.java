/*
 * Runs the game's home screen. onCreateView binds the views, wires the click handlers, reads
 * AppPreferences and GameDatabase to fill in the score, level, coin and ruby counts and the repair
 * control, then starts loading a rewarded video ad. bindViews must run before setClickListeners,
 * and gameData must be set before anything reads it. The rewarded ad flow is split across
 * callbacks: onRewarded credits the coins and sets rewardPending, onResume shows the reward
 * dialog, and onRewardedVideoAdClosed loads the next ad. Other screens open through
 * MainActivity.switchScreen, and only when the host activity is a MainActivity.
 */
package com.cyretor.fauji_game.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Handles clicks for the level, endless and online buttons itself, and receives the rewarded video
 * callbacks. The remaining controls get their own listener classes, which are given this fragment.
 */
public class HomeFragment extends Fragment
        implements View.OnClickListener, RewardedVideoAdListener {

    private LinearLayout levelButton;
    private LinearLayout endlessButton;
    private LinearLayout playOnlineButton;
    private LinearLayout playWithFriendsLayout;
    private RelativeLayout upgradeLayout;
    private RelativeLayout bottomBar;
    private RelativeLayout rankingLayout;
    RelativeLayout repairGunLayout;
    private ImageView shopButton;
    private ImageView playButton;
    private ImageView addRubyButton, addCoinButton;
    private ImageView homeButton;
    private ImageView settingButton;
    private ImageView backgroundImage;
    private ImageView captureImage;
    private ImageView facebookLaunchButton;
    private ImageView twitterLaunchButton;
    private ImageView instaLaunchButton;
    private ImageView pintrestLaunchButton;
    private ImageView facebookCoinsIcon;
    private ImageView twitterCoinsIcon;
    private ImageView instaCoinsIcon;
    private ImageView pintrestCoinIcon;
    private ScrollView scrollView;
    RelativeLayout getMoreCoinAdLayout;
    private TextView highScoreText;
    private TextView userHighScoreText;
    private TextView levelNumberText;
    private Handler handler = new Handler();
    /**
     * Static, so it is shared by every instance. It is set true at the end of onCreateView and
     * false in onDestroyView.
     */
    public static boolean isScreenVisible = false;
    /**
     * Owned by this fragment: decoded in onCreateView and recycled in onDestroy.
     */
    private Bitmap backgroundBitmap = null;

    /**
     * Rubies RepairClickListener charges to repair gun 420.
     */
    int repairCost = 3500;
    /**
     * Assigned in onCreateView; updateLaunchIcons checks it for null, so a call made before then
     * does nothing.
     */
    AppPreferences gameData;
    private TextView coinText;
    TextView rubyText;
    /**
     * Set by onRewarded and read and cleared in onResume, so the reward dialog is shown once when
     * the fragment comes back to the foreground after the ad closes.
     */
    private boolean rewardPending = false;
    /**
     * Taken from MobileAds in onCreateView; onDestroyView detaches this fragment as its listener.
     */
    RewardedVideoAd rewardedVideoAd;
    TextView adText;

    /**
     * Plays a sound and shows a dialog announcing a new gun, with its image loaded from the app's
     * assets. The next-level and close buttons get listener objects that hold the dialog, so
     * either one can end it.
     */
    void showWeaponLaunchedDialog(final Activity foreground) {

        AppUtils.playMagicSound(getActivity());
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(foreground);
        LayoutInflater inflater = foreground.getLayoutInflater();
        View created_layout = inflater.inflate(R.layout.first_weapon_launched, null);
        TextView gunName = created_layout.findViewById(R.id.gun_name);
        ImageView closeDialog = created_layout.findViewById(R.id.close_dialog);
        ImageView sunRays = created_layout.findViewById(R.id.sun_rays);
        ImageView staffImage = created_layout.findViewById(R.id.staff_image);
        RelativeLayout nextLevel = created_layout.findViewById(R.id.next_level_btn);

        AssetManager am = foreground.getAssets();
        try {
            InputStream inputStream = am.open("image/gun_31.png");

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            staffImage.setImageBitmap(bitmap);
            inputStream.close();

        } catch (IOException e) {
            // If the asset can't be opened, the error is only logged and the image view keeps the
            // layout's default picture.
            Log.e("ksdfsfsjdkfsjf", " Exception is " + e.getMessage());
        }


        // Pivot at 0.5 of the view's own width and height, so the rays spin about their centre:
        // one full turn every 5000 ms, at constant speed under the linear interpolator, repeating
        // for as long as the view is shown.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(5000);
        //to repeate your animation // can be set to any count
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        //apply animation to image view
        sunRays.startAnimation(rotate);

        gunName.setText("Agnahi" + " Prachandam");

        builder.setView(created_layout);
        AlertDialog dialog = builder.create();
        // The window exists once create() has run; a transparent background leaves only the
        // inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        nextLevel.setOnClickListener(new DialogUpgradeClickListener(this, dialog));
        closeDialog.setOnClickListener(new DialogCloseClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Shows a dialog offering to open the store for more gems or coins.
     * @param mainActivity activity that hosts the dialog
     * @param isDiamond whether the gem pack is shown instead of the coin pack
     */
    final void showCurrencyPurchaseDialog(final Activity mainActivity, boolean isDiamond) {

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(mainActivity);


        final LayoutInflater inflater = mainActivity.getLayoutInflater();
        View created_layout = inflater.inflate(R.layout.currency_purchase_dialog, null);

        ImageView closeDialog = created_layout.findViewById(R.id.close_dialog);
        ImageView sunRays = created_layout.findViewById(R.id.sun_ray);
        ImageView iconCurrency = created_layout.findViewById(R.id.icon_currency);
        RelativeLayout openStore = created_layout.findViewById(R.id.open_store);

        // true shows the gem pack icon, false the coin pack icon; the rest of the dialog is the
        // same for both.
        if (isDiamond) {
            iconCurrency.setImageResource(R.drawable.gem__pack_6);

        } else {
            iconCurrency.setImageResource(R.drawable.coin_pack_6);
        }

        builder.setView(created_layout);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches can't close it, so it ends only through the store or
        // close buttons, whose listeners hold the dialog.
        dialog.setCancelable(false);



        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(5000);
        //to repeate your animation // can be set to any count
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        //apply animation to image view
        sunRays.startAnimation(rotate);


        openStore.setOnClickListener(new DialogOpenStoreClickListener(this, dialog));
        closeDialog.setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Only looks up views and registers this fragment for the three mode buttons. It must run
     * before setClickListeners, which dereferences these fields.
     */
    private void bindViews(View view) {

        repairGunLayout = view.findViewById(R.id.repair_gun);
        scrollView = view.findViewById(R.id.scrollView);
        levelNumberText = view.findViewById(R.id.level_number);

        facebookCoinsIcon = view.findViewById(R.id.facebook_coins);
        twitterCoinsIcon = view.findViewById(R.id.twitter_coins);
        instaCoinsIcon = view.findViewById(R.id.insta_coins);
        pintrestCoinIcon = view.findViewById(R.id.pintrest_coin);


        facebookLaunchButton = view.findViewById(R.id.facebook_launch);
        twitterLaunchButton = view.findViewById(R.id.twitter_launch);
        instaLaunchButton = view.findViewById(R.id.insta_launch);
        pintrestLaunchButton = view.findViewById(R.id.pintrest_launch);


        highScoreText = view.findViewById(R.id.high_score_text);
        userHighScoreText = view.findViewById(R.id.user_high_score);
        adText = view.findViewById(R.id.ad_text);
        getMoreCoinAdLayout = view.findViewById(R.id.get_more_coin_ad);
        playWithFriendsLayout = view.findViewById(R.id.play_with_friends);
        rankingLayout = view.findViewById(R.id.ranking_list);
        captureImage = view.findViewById(R.id.capture_image);
        upgradeLayout = view.findViewById(R.id.upgrade);
        bottomBar = view.findViewById(R.id.bottom_bar);

        settingButton = view.findViewById(R.id.setting);

        homeButton = view.findViewById(R.id.home);
        shopButton = view.findViewById(R.id.shop);

        playButton = view.findViewById(R.id.play);
        levelButton = view.findViewById(R.id.level_btn);
        endlessButton = view.findViewById(R.id.end_less);
        playOnlineButton = view.findViewById(R.id.play_online);


        rubyText = view.findViewById(R.id.ruby_obtain);
        addRubyButton = view.findViewById(R.id.add_more_ruby);

        coinText = view.findViewById(R.id.coin_obtain);
        addCoinButton = view.findViewById(R.id.add_more_coin);

        levelButton.setOnClickListener(this);
        endlessButton.setOnClickListener(this);
        playOnlineButton.setOnClickListener(this);


    }

    /**
     * Builds the intent but does not start it. The installed-app check throws when the package is
     * absent, and the exception is caught.
     */
    Intent createTwitterIntent(Context context) {
        Intent intent;
        // the same page is opened whether or not the Twitter app is installed
        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplestudio"));
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplestudio"));
        }
        return intent;
    }

    /**
     * Shows the dialog with the 100 coins earned from a rewarded ad.
     * @param mainActivity activity that hosts the dialog
     */
    private void showCoinDoubleDialog(final Activity mainActivity) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mainActivity);

        LayoutInflater inflater = mainActivity.getLayoutInflater();
        View created_layout = inflater.inflate(R.layout.coin_double_dialog, null);
        LinearLayout collectCoin = created_layout.findViewById(R.id.collect_coin);
        ImageView sunRays = created_layout.findViewById(R.id.sun_rays);
        ImageView coinImage = created_layout.findViewById(R.id.coin_img);
        TextView coinText = created_layout.findViewById(R.id.coin_text);

        coinImage.setImageResource(R.drawable.coin_pack_3);
        // The fixed text matches the 100 coins that onRewarded adds.
        coinText.setText("100");
        builder.setView(created_layout);

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the collect button's listener, which holds the dialog, can close
        // it.
        dialog.setCancelable(false);

        AppUtils.playMagicSound(getActivity());
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(5000);
        //to repeate your animation // can be set to any count
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        //apply animation to image view
        sunRays.startAnimation(rotate);
        collectCoin.setOnClickListener(new CollectCoinClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Each listener receives this fragment so it can reach the fragment's package-visible methods
     * and fields. A null view from bindViews would throw here.
     */
    private void setClickListeners() {

        repairGunLayout.setOnClickListener(new RepairClickListener(this));
        playButton.setOnClickListener(new StoryClickListener(this));
        pintrestLaunchButton.setOnClickListener(new PinterestClickListener(this));
        twitterLaunchButton.setOnClickListener(new TwitterClickListener(this));
        instaLaunchButton.setOnClickListener(new InstagramClickListener(this));
        facebookLaunchButton.setOnClickListener(new FacebookClickListener(this));
        getMoreCoinAdLayout.setOnClickListener(new RewardAdClickListener(this));
        playWithFriendsLayout.setOnClickListener(new ComingSoonClickListener(this));
        rankingLayout.setOnClickListener(new OnlineVersionClickListener(this));
        captureImage.setOnClickListener(new OnlineVersionNoticeClickListener(this));
        upgradeLayout.setOnClickListener(new UpgradeClickListener(this));
        addRubyButton.setOnClickListener(new AddRubyClickListener(this));
        addCoinButton.setOnClickListener(new AddCoinClickListener(this));

        homeButton.setOnClickListener(new WeaponryClickListener(this));
        settingButton.setOnClickListener(new GameSettingClickListener(this));
        shopButton.setOnClickListener(new StoreClickListener(this));
    }

    /**
     * Load ads that we can show to the user to obtain coins
     */
    private void loadRewardedAd() {

        // The ad unit id comes from a string resource. The outcome arrives through the
        // RewardedVideoAdListener callbacks below. The method is called at creation and again
        // after each ad closes, so a fresh ad is loading.
        rewardedVideoAd.loadAd(getString(R.string.google_reward_front_screen), new AdRequest.Builder().build());
    }

    final void openWeaponry() {

        // Unlocks at level 6: at level 5 the toast is shown, at level 6 the weaponry screen opens.
        if (gameData.getCurrentUserLevel() > 5) {

            FragmentActivity mainActivity = getActivity();
            if (mainActivity instanceof MainActivity) {
                AppUtils.playClickSound(getContext());

                GunUpgradeFragment mainCustomizeGunScreen = new GunUpgradeFragment();
                ((MainActivity) mainActivity).switchScreen(mainCustomizeGunScreen, "ammunation", "ammunation");
            }
        } else {
            Toast.makeText(getActivity(), "Need to complete level 5 to unlock weaponry", Toast.LENGTH_SHORT).show();
        }
    }

    final void openInstagram() {

        Uri uri = Uri.parse("https://www.instagram.com/examplestudio/");
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

        // Restricts the intent to the Instagram app. If that app is missing, startActivity throws
        // ActivityNotFoundException, and the catch retries the same page with no package set.
        instagramIntent.setPackage("com.instagram.android");

        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.instagram.com/examplestudio/")));
        }
    }

    final void openPinterest() {

        try {
            // The app's own URI scheme is tried first; if no activity handles it, the exception
            // falls through to the https page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pinterest://www.pinterest.com/examplestudio"));
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.pinterest.com/examplestudio")));
        }

    }

    final void openStore() {
        FragmentActivity mainActivity = getActivity();
        // Does nothing when the host activity is not a MainActivity.
        if (mainActivity instanceof MainActivity) {
            AppUtils.playClickSound(getContext());
            StoreShopFragment mainStoreScreen = new StoreShopFragment();
            ((MainActivity) mainActivity).switchScreen(mainStoreScreen, "store", "store");
        }
    }


    public Intent createFacebookIntent(Context context) {

        Log.e("kjhfsdfsfs", "calliing facebook intent ");
        final String FACEBOOK_URL = "https://www.facebook.com/examplestudio/";

        try {
            // Throws if the Facebook app is not installed. Both branches return the same page
            // intent; the catch only adds a log line.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);

            return new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL));
        } catch (Exception e) {
            Log.e("kjhfsdfsfs", "calliing facebook intent error " + e.getMessage());
            return new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL));
        }
    }

    /**
     * Rereads both totals from preferences each time. It is called at creation and after a reward
     * credits coins.
     */
    public void refreshCounts() {

        coinText.setText(gameData.getUserObtainCoin() + "");
        rubyText.setText(gameData.getUserObtainDiamond() + "");
    }

    public void updateLaunchIcons() {

        if (gameData != null) {
            // Each coin badge stays visible until preferences record that its reward was
            // collected, and is removed from layout after that.
            if (!gameData.isFacebookCoinCollected()) {
                facebookCoinsIcon.setVisibility(View.VISIBLE);
            } else {
                facebookCoinsIcon.setVisibility(View.GONE);
            }
            if (!gameData.isInstagramCoinCollected()) {
                instaCoinsIcon.setVisibility(View.VISIBLE);
            } else {
                instaCoinsIcon.setVisibility(View.GONE);
            }
            if (!gameData.isTwitterCoinCollected()) {
                twitterCoinsIcon.setVisibility(View.VISIBLE);
            } else {
                twitterCoinsIcon.setVisibility(View.GONE);
            }
            if (!gameData.isPinterestCoinCollected()) {
                pintrestCoinIcon.setVisibility(View.VISIBLE);
            } else {
                pintrestCoinIcon.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {

        // Buttons are matched by object identity against the bound fields. Play and endless make
        // the same calls on MainActivity and differ only in the value passed to setEndless.
        if (v == playButton) {
            Log.e("jkhdfkjsfsdsf", "current level " + gameData.getCurrentUserLevel());
            AppUtils.playClickSound(getContext());
            FragmentActivity mainActivity = getActivity();
            if (mainActivity instanceof MainActivity) {
                ((MainActivity) mainActivity).setLoading(true);
                ((MainActivity) mainActivity).setEndless(false);
                ((MainActivity) mainActivity).onBackPressed();
                this.onDestroy();
            }
        } else if (v == levelButton) {
            FragmentActivity mainActivity = getActivity();
            AppUtils.playClickSound(getContext());
            if (mainActivity instanceof MainActivity) {
                LevelsFragment levelsFragment = new LevelsFragment();
                ((MainActivity) mainActivity).switchScreen(levelsFragment, "game_levels", "game_level");
            }
        } else if (v == endlessButton) {
            AppUtils.playClickSound(getContext());
            FragmentActivity mainActivity = getActivity();
            if (mainActivity instanceof MainActivity) {
                ((MainActivity) mainActivity).setLoading(true);
                ((MainActivity) mainActivity).setEndless(true);
                ((MainActivity) mainActivity).onBackPressed();
                this.onDestroy();
            }
        } else if (v == playOnlineButton) {
            Toast.makeText(getActivity(), "Online version Coming Soon ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_main, null);
        bindViews(view);
        setClickListeners();

        // Created after setClickListeners; that is allowed because the listeners only keep the
        // fragment and read this field later, when clicked.
        gameData = new AppPreferences(getActivity());
        updateLaunchIcons();
        AppUtils.startPulseAnimation(repairGunLayout);

        boolean isWeaponPresent = false;
        GameDatabase mGameDatabase = new GameDatabase(getActivity());

        // The repair control stays visible only when weapon id 420 exists, is not yet repaired
        // (unlocked) and the user is at level 6 or higher.
        if (mGameDatabase.getGun("420") != null && mGameDatabase.getGun("420").getUnlocked() == 0) {
            isWeaponPresent = true;
        }

        // Hidden unless both conditions hold: with gun 420 still locked, level 5 hides it and
        // level 6 shows it.
        if (!isWeaponPresent || gameData.getCurrentUserLevel() < 6) {
            repairGunLayout.setVisibility(View.GONE);
        }
        highScoreText.setVisibility(View.VISIBLE);
        userHighScoreText.setVisibility(View.VISIBLE);
        userHighScoreText.setText(gameData.getLevelHighestScore() + "");
        // Levels of 1 or below display as "1"; for example 0 shows "1" and 7 shows "7".
        levelNumberText.setText(gameData.getCurrentUserLevel() > 1 ? (gameData.getCurrentUserLevel() + "") : "1");

        // The app id comes from a string resource; initialization happens before the rewarded ad
        // instance is requested.
        MobileAds.initialize(getActivity(), getString(R.string.google_app_id));

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
        Log.e("kjdhsfksdfd", " time diff " + AppUtils.hoursBetween(gameData.getPreviouslyWatchAdTime(), System.currentTimeMillis()));
        // The ad button unlocks when either AppUtils helper reports a positive gap since the last
        // watched ad. Otherwise it stays locked and shows the minutes left out of 60: 15 minutes
        // since the last ad shows "45".
        if ((AppUtils.hoursBetween(gameData.getPreviouslyWatchAdTime(), System.currentTimeMillis()) > 0)
                || (AppUtils.daysBetween(gameData.getPreviouslyWatchAdTime(), System.currentTimeMillis()) > 0)) {
            getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_normal);
            adText.setText("Ads");
        } else {
            getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
            long minDiff = AppUtils.minutesBetween(gameData.getPreviouslyWatchAdTime(), System.currentTimeMillis());
            adText.setText((60 - minDiff) + "");

        }

        refreshCounts();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The background is decoded against half the screen size in each dimension to cut memory;
        // for example, a 1080 by 1920 display gives a bound of 540 by 960.
        final int maxWidth = displayMetrics.widthPixels / 2;
        final int maxHeight = displayMetrics.heightPixels / 2;
        backgroundImage = view.findViewById(R.id.background_image);
        backgroundBitmap = AppUtils.decodeSampledBitmap(getResources(), R.drawable.background, maxWidth, maxHeight);
        backgroundImage.setImageBitmap(backgroundBitmap);

        // Set here, at the end of setup, so the flag goes true only once the view is fully built.
        isScreenVisible = true;

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.jumping_anim);
        // reset restarts the loaded animation from its start, and clearAnimation stops any
        // animation already running on the layout before the new one begins.
        animation.reset();
        upgradeLayout.clearAnimation();
        upgradeLayout.startAnimation(animation);
        // Every newly created view starts scrolled to the top.
        scrollView.scrollTo(0,0);
        return view;
    }

    @Override public void onDestroy() {

        // The bitmap is recycled only if one was decoded. The field is then nulled so a later call
        // skips the recycle, and resource 0 clears the image view so it stops referring to the
        // recycled bitmap.
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }
        backgroundBitmap = null;
        backgroundImage.setImageResource(0);
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        // Cleared before the view goes away, so other code reading the static flag sees the screen
        // as gone.
        isScreenVisible = false;
        // The listener was set in onCreateView; the ad must not call back into a gone view.
        rewardedVideoAd.setRewardedVideoAdListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardPending) {
            rewardPending = false;
            showCoinDoubleDialog(getActivity());
        }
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
        // Starts loading the next ad as soon as this one closes, so the button has an ad ready for
        // the next tap.
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // Adds a flat 100 coins and ignores the RewardItem's amount; for example, a stored 250
        // becomes 350. The dialog is deferred to onResume through rewardPending.
        gameData.setUserObtainCoin(gameData.getUserObtainCoin() + 100);
        refreshCounts();
        rewardPending = true;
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
}
