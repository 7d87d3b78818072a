/*
 * Shows the level-complete result panel, credits this level's rewards to the player's stored
 * balances, and handles the dialogs that follow. setResults stores the level, score, coins and
 * diamonds. populateResults then scores the run from bulletShot, writes coins, diamonds and high
 * score into AppPreferences, asks GameDatabase whether this level awards a gun, and refreshes the
 * weapon upgrade panel from the selected gun. onCreateView must bind views and attach listeners
 * before it populates, because populateResults writes into those views. The gun-won and currency
 * dialogs end in goToMainMenu, and the rate dialog stores a star value in starCount for
 * applyRatingBonus.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.database.GameDatabase;
import com.cyretor.fauji_game.model.Gun;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Fragment whose fields are package-private so the separate listener classes built in
 * setClickListeners and showRateUsDialog can be handed this instance.
 */
public class LevelCompleteFragment extends Fragment {

    // TextViews
    TextView coinObtainText, rubyObtainText, gunStrengthText, arrowStrengthText, gunUpgradeText, arrowUpgradeText, coinNoText, diamondCountText, levelHeading, userScoreText, upgradeArrowSpeedCoinText, intensityUpgradeCoinText, extraCoinsText, plusTenGemText;
    private TextView gunNameText;

    // RelativeLayouts
    RelativeLayout nextLevelButton, arrowSpeedLayout, gunFireIntensityLayout;
    private RelativeLayout lockedView, openWeaponaryButton, gunUpgradeButton, arrowUpgradeButton;

    // LinearLayouts
    private LinearLayout arrowSpeedTextLayout, gunFireIntensityTextLayout;
    LinearLayout coinDoubleLayout, diamondLayout, reloadButton;

    // ImageViews
    private ImageView addMoreRubyButton, addMoreCoinButton, sunRays, throwerIcon, arrowIcon, arrowSunRays, arrow1, arrow2, arrow3;
    ImageView closeDialogButton, refreshImage, starsObtainedImage;

    /**
     * Static, so the value chosen by the last refreshWeaponPanel call is shared by every instance
     * of this fragment: 30 for guns opening after level 740, otherwise 12.
     */
    private static int game_max_arrows = 12;

    AppPreferences appPreferences;
    GameDatabase gameDatabase;
    /**
     * Loaded by populateResults from the selected gun id; refreshWeaponPanel and the log in
     * onCreateView read it, so it must be set before either runs.
     */
    Gun gun = null;

    /**
     * Level, score, coins and diamonds come from setResults; coins_earned is later raised by the
     * per-result coin pay before it is credited.
     */
    int level = 1;
    int coins_earned = 0;
    int diamond_earned = 0;
    long total_score = 0L;
    /**
     * Both reward flags are reset to false on every populateResults call.
     */
    boolean isRewardClaimed;
    boolean isExtraRewardClaimed;
    boolean isRated;
    /**
     * Holds the rate dialog's current selection (0 when the dialog opens, 1 to 5 after a star tap)
     * and is read by applyRatingBonus.
     */
    int starCount = 0;

    /**
     * Set to 5 for guns opening after level 740, otherwise 2, alongside game_max_arrows in
     * refreshWeaponPanel.
     */
    int arrowCount = 2;

    // Upgrade costs of the gun and the arrows
    int gunStrengthCost;
    /**
     * Cost in coins shown on the arrow upgrade text, recomputed in refreshWeaponPanel with a floor
     * of 2.
     */
    int arrowUpgradeCost;
    /**
     * Drives the star, coin-pay and bonus-score tiers in populateResults: 0 is the best tier, and
     * 7 or more is the lowest.
     */
    int bulletShot;
    /**
     * Factor parsed from the digits of the selected-gun preference; it scales the intensity and
     * speed upgrade costs.
     */
    int multiplier;

    /**
     * Bound only when showRateUsDialog inflates its layout, so setStarRating needs that dialog to
     * have been shown first.
     */
    ImageView firstStar, secondStar, thirdStar, fourthStar, fifthStar;

    // Public interface method to set the result on the fragment
    public void setResults(int level, long score, int coins, int diamond) {
        // Values are stored first so onCreateView's later populateResults uses them when the views
        // are not yet bound.
        this.level = level;
        this.total_score = score;
        this.coins_earned = coins;
        this.diamond_earned = diamond;
        // extraCoinsText is only non-null after bindViews, so this check tells whether the panel
        // can be filled now or must wait for onCreateView.
        if (extraCoinsText != null) {
            populateResults();
        }
    }

    // Fills the result panel and credits the earned coins and diamonds
    private void populateResults() {
        //Sets the main font style to the app
        Typeface mainLevelFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/blkcherry.ttf");
        // The selected-gun preference string is reduced to its digits by AppUtils.extractDigits
        // and parsed as an int for the upgrade-cost formulas.
        multiplier = Integer.parseInt(AppUtils.extractDigits(appPreferences.getCurrentSelectedGun()));

        // Sets the rewarded claimed boolean to false
        isRewardClaimed = false;

        // Sets the extra rewarded claimed boolean to false
        isExtraRewardClaimed = false;

        // Runs before the balances are raised further down, so the header totals show the stored
        // amounts as they were before this level's credit.
        updateTotalsText();

        // Award a new gun if level unlocks one, with magic sound
        awardNewWeapon();

        // Early lock styling based on the stored values; refreshWeaponPanel later overwrites these
        // values from the loaded gun and sets the final background for both buttons.
        if (appPreferences.getArrowCurrIntensity() <= 50)
            gunFireIntensityLayout.setBackgroundResource(R.drawable.locked_medium_btn);

        if (appPreferences.getArrowCurrSpeed() >= 500) arrowSpeedLayout.setBackgroundResource(R.drawable.locked_medium_btn);

        // Sets the star count from 1 to 3 depending upon no of bullets shot;
        // 	The coins awarded to the player according to the result
        int coinPay = 1;

        // The defaults cover seven or more shots: one star, a coin pay of 1 and no bonus score.
        int total_star = 1;

        // Bonus score added to the current score
        int bonusScore = 0;

        // Example at level 4: 0 shots gives 20 coins, a bonus of 800 and 3 stars; 2 shots gives 10
        // coins, 400 and 2 stars; 5 shots gives 5 coins, 200 and 1 star.
        if (bulletShot == 0) {
            coinPay = 20;
            bonusScore = level * 200;
            total_star = 3;
        } else if (bulletShot <= 3) {
            coinPay = 10;
            bonusScore = level * 100;
            total_star = 2;

        } else if (bulletShot <= 6) {
            coinPay = 5;
            bonusScore = level * 50;
        }

        Log.e("ksdfhjkssf", "bonus score " + bonusScore + " user current score " + total_score
        );

        // The bonus is added before display and before the high-score check, so a stored best can
        // include it.
        total_score = bonusScore + total_score;

        levelHeading.setText("Level " + level);
        userScoreText.setText("" + total_score);

        // Levels 1 through 5 show the locked overlay over the weapon panel; from level 6 it is
        // hidden.
        if (level <= 5) lockedView.setVisibility(View.VISIBLE);
        else lockedView.setVisibility(View.GONE);

        // Only a strictly higher total replaces the stored best, so an equal score leaves it as it
        // is.
        if (total_score > appPreferences.getLevelHighestScore()) appPreferences.setLevelHighestScore(total_score);

        // Shows the coins paid for this result
        extraCoinsText.setText(coinPay + "+");

        // The coin pay is added to coins_earned, and that sum is both displayed and added to the
        // stored coin balance below.
        coins_earned += coinPay;
        coinNoText.setText("" + coins_earned);
        Log.e("ksdjfkssfsf", "total number of diamond " + diamond_earned);
        // Sets the diamond count for user
        diamondCountText.setText("" + diamond_earned);

        // Milestone levels highlight the diamond layout with the gem badge
        if (isMilestoneLevel(level)) {
            // Milestones are levels 5, 15 and 30, and every multiple of 25 above 25; these show
            // the gem badge and a blue box behind the diamond count.
            plusTenGemText.setVisibility(View.VISIBLE);
            diamondLayout.setBackgroundResource(R.drawable.small_blue_box);
        } else {
            plusTenGemText.setVisibility(View.GONE);
            diamondLayout.setBackgroundResource(R.color.transparent);
        }
        // If user won more than 0 diamond display the diamond layout
        if (diamond_earned > 0)
            diamondLayout.setVisibility(View.VISIBLE);

            // else it won't be visible
        else
            diamondLayout.setVisibility(View.GONE);

        // The star image follows the same bulletShot tiers set above.
        if (total_star == 3) starsObtainedImage.setImageResource(R.drawable.star_3);
        else if (total_star == 2) starsObtainedImage.setImageResource(R.drawable.star_2);
        else starsObtainedImage.setImageResource(R.drawable.star_1);

        // Sets the current user diamond to updated count
        appPreferences.setUserObtainDiamond(appPreferences.getUserObtainDiamond() + diamond_earned);

        // Sets the current user coins value to updated resource
        appPreferences.setUserObtainCoin(appPreferences.getUserObtainCoin() + coins_earned);

        //Rotates the rays behind the star image
        RotateAnimation starRotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // A 5-second linear loop spinning around the view's own centre, repeated indefinitely.
        starRotation.setDuration(5000);
        // repeat animation
        starRotation.setRepeatCount(Animation.INFINITE);
        starRotation.setInterpolator(new LinearInterpolator());
        // start animation
        sunRays.startAnimation(starRotation);

        //Rotates the rays behind the arrow icon
        RotateAnimation arrowRotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The arrow rays turn faster, at 4 seconds per full turn.
        arrowRotation.setDuration(4000);
        //repeat animation
        arrowRotation.setRepeatCount(Animation.INFINITE);
        arrowRotation.setInterpolator(new LinearInterpolator());
        // start animation
        arrowSunRays.startAnimation(arrowRotation);

        gunNameText.setTypeface(mainLevelFont);

        // gun must be loaded before refreshWeaponPanel, which dereferences it on its first line.
        gameDatabase = new GameDatabase(getActivity());
        // The gun id preference is turned into a string key for the database lookup.
        gun = gameDatabase.getGun("" + appPreferences.getSelectedGunId());


        refreshWeaponPanel();

    }

    /**
     * Refreshes all the components of the weapon panel.
     */
    private void refreshWeaponPanel() {
        // Each image is loaded through Glide from the assets image folder, with the asset name
        // built from the gun's key or arrow image name plus ".png".
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + gun.getGunKey() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(throwerIcon);

        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + gun.getArrowImageName() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowIcon);

        // The same arrow image fills the three arrow slots; how many stay visible is decided below
        // from the gun's arrow count.
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + gun.getArrowImageName() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(arrow1);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + gun.getArrowImageName() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(arrow2);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/" + gun.getArrowImageName() + ".png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(arrow3);

        // The opening level of the loaded gun picks both limits: above 740 gives 30 and 5, and
        // anything else gives 12 and 2.
        if (gun.getOpenLevel() > 740) {
            game_max_arrows = 30;
            arrowCount = 5;
        } else {
            game_max_arrows = 12;
            arrowCount = 2;
        }

        // All three slots are shown first so an earlier refresh cannot leave a slot hidden; a
        // count of 1 then hides two, a count of 2 hides one, and any other count keeps all three.
        arrow1.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.VISIBLE);

        if (gun.getArrowCount() == 1) {
            arrow2.setVisibility(View.GONE);
            arrow3.setVisibility(View.GONE);
        } else if (gun.getArrowCount() == 2) {
            arrow3.setVisibility(View.GONE);
        }

        gunStrengthText.setText("" + appPreferences.getMaxThrowPower());
        arrowStrengthText.setText("" + appPreferences.getArrowMaxPower());
        gunNameText.setText(gun.getDisplayName());

        /**
         * Calculates the arrow and gun upgrade costs
         */
        arrowUpgradeCost = (appPreferences.getArrowMaxPower() * 10) / 100;
        gunStrengthCost = appPreferences.getMaxThrowPower() * 25 / 100;

        // The floors keep low-powered upgrades from costing next to nothing: the gun never costs
        // under 10 and the arrow never under 2.
        if (gunStrengthCost < 10) gunStrengthCost = 10;
        if (arrowUpgradeCost < 2) arrowUpgradeCost = 2;

        Log.e("sdjhfjasfas", "coin need arrow power " + arrowUpgradeCost + " current gun power " + gunStrengthCost);

        Log.e("sdjhfjasfas", "current gun power " + gun.getGunCount() + " current arrow power " + gun.getAmmo());

        /**
         * Sets the updated gun upgrade cost in the text
         */
        gunUpgradeText.setText("" + gunStrengthCost);
        /**
         * Sets the updated arrow upgrade cost in the text
         */
        arrowUpgradeText.setText("" + arrowUpgradeCost);


        // The loaded gun's arrow count is stored in preferences.
        appPreferences.setCurrentGunArrowCount(gun.getArrowCount());

        // Worked in int before being stored as float: intensity 250 with multiplier 2 gives (200 *
        // 3 / 4) * 2 = 300; an intensity of 450 costs 0.
        intensityCost = ((450 - gun.getIntensity()) * 3 / 4) * multiplier;

        intensityUpgradeCoinText.setText("" + AppUtils.formatCompactNumber(Math.round(intensityCost)));

        // The stored intensity and speed are taken from the loaded gun, and the lock checks below
        // read these new values.
        appPreferences.setArrowCurrIntensity(gun.getIntensity());

        // Example: speed 300 with multiplier 2 gives 600 / 15 = 40 coins, truncated by integer
        // division.
        arrowSpeedCost = (gun.getSpeed() * multiplier) / 15;

        upgradeArrowSpeedCoinText.setText("" + AppUtils.formatCompactNumber(Math.round(arrowSpeedCost)));

        appPreferences.setArrowCurrSpeed(gun.getSpeed());

        // Speed at or above 500 locks the speed button, and intensity at or below 50 locks the
        // intensity button; otherwise each gets the green style back.
        if (appPreferences.getArrowCurrSpeed() >= 500) {
            arrowSpeedLayout.setBackgroundResource(R.drawable.locked_medium_btn);
        } else {
            arrowSpeedLayout.setBackgroundResource(R.drawable.medium_green_btn);
        }

        if (appPreferences.getArrowCurrIntensity() <= 50) {
            gunFireIntensityLayout.setBackgroundResource(R.drawable.locked_medium_btn);
        } else {
            gunFireIntensityLayout.setBackgroundResource(R.drawable.medium_green_btn);
        }

    }

    /**
     * Returns true for 5, 15 and 30 and for 50, 75, 100 and so on; 25 itself is false because of
     * the level > 25 condition.
     */
    boolean isMilestoneLevel(int level) {
        if (level == 5) return true;

        if (level == 15) return true;

        if (level == 30) return true;

        return level % 25 == 0 && level > 25;
    }

    private void updateTotalsText() {

        // Shows the stored balances as they stand when this runs.
        coinObtainText.setText("" + appPreferences.getUserObtainCoin());
        rubyObtainText.setText("" + appPreferences.getUserObtainDiamond());
    }

    float intensityCost;
    float arrowSpeedCost;

    /**
     * Asks the database whether this level awards a gun; when one is found it is marked as won, a
     * sound plays, and the gun-won dialog opens.
     */
    private void awardNewWeapon() {
        Log.e("kjhkfdsfsdfs", " getting new weapon ");

        // A local database handle is used here, separate from the gameDatabase field, which is
        // assigned only later in populateResults.
        GameDatabase db = new GameDatabase(getActivity());
        Gun wonGun = db.getGunForLevel(level);
        if (wonGun != null) {
            Log.e("kjhkfdsfsdfs", "gun name " + wonGun.getDisplayName());

            AppUtils.playMagicSound(getActivity());
            // Store weapon in database
            db.setGunWon(wonGun.getGunId(), 1);
            showGunWonDialog(getActivity(), wonGun);
        }
    }

    /**
     * Uses the androidx dialog builder, while the currency and rate dialogs use the framework
     * AlertDialog.
     */
    private void showGunWonDialog(Activity activity, Gun gun) {
        // Build the AlertDialog
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.gun_won_dialog, null);

        // Bind views
        RelativeLayout dialogLayout = dialogView.findViewById(R.id.dialog_layout);
        ImageView closeDialogButton = dialogView.findViewById(R.id.close_dialog);
        TextView dialogHeading = dialogView.findViewById(R.id.dialog_heading);
        LinearLayout scoreResultLayout = dialogView.findViewById(R.id.score_result);
        RelativeLayout staffLayout = dialogView.findViewById(R.id.staff_layout);
        ImageView backgroundSunImage = dialogView.findViewById(R.id.sun_rays);
        ImageView gunImage = dialogView.findViewById(R.id.staff_image);
        TextView gunNameText = dialogView.findViewById(R.id.gun_name);
        TextView gunStatus = dialogView.findViewById(R.id.gun_status);
        LinearLayout purchaseLayout = dialogView.findViewById(R.id.purchase_currency_layout);
        TextView purchaseValue = dialogView.findViewById(R.id.purchase_amount);
        ImageView purchaseImage = dialogView.findViewById(R.id.currency_image);
        RelativeLayout nextLevelBtn = dialogView.findViewById(R.id.next_level_btn);

        TextView gunSelectText = dialogView.findViewById(R.id.gun_select_purchase_text);
        RelativeLayout skipResultBtn = dialogView.findViewById(R.id.skip_to_result);

        // The gun image is read straight from the assets image folder; on an IOException only a
        // log entry is written and the image keeps its layout default.
        try {
            AssetManager am = activity.getAssets();
            InputStream isStr = am.open("image/" + gun.getGunKey() + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(isStr);
            gunImage.setImageBitmap(bitmap);
            isStr.close();
        } catch (IOException e) {
            Log.e("ksdfsfsjdkfsjf", " Exception is " + e.getMessage());
        }

        // Load animation
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(5000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        backgroundSunImage.startAnimation(animation);

        // Gun details
        dialogHeading.setText(gun.getJackpotFlag() == 1 ? "Jackpot!! " : "Unlocked!!");
        gunNameText.setText(gun.getDisplayName());

        if (gun.getJackpotFlag() == 1) {
            purchaseLayout.setVisibility(View.GONE);
            gunSelectText.setText("Select");
        } else {
            gunSelectText.setText("Purchase");
            purchaseLayout.setVisibility(View.VISIBLE);
            // A diamond price wins over a coin price; when both are zero the price views keep
            // their layout content.
            if (gun.getDiamondPrice() > 0) {
                purchaseValue.setText("" + gun.getDiamondPrice());
                purchaseImage.setImageResource(R.drawable.gem_diamond);
            } else if (gun.getCoinPrice() > 0) {
                purchaseValue.setText("" + gun.getCoinPrice());
                purchaseImage.setImageResource(R.drawable.coin);
            }
        }

        builder.setView(dialogView);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back or an outside tap cannot close it and one of the three buttons
        // must be used.
        dialog.setCancelable(false);

        nextLevelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jackpot guns are unlocked directly; others go through purchaseGun, which charges
                // the player or opens the currency dialog.
                if (gun.getJackpotFlag() == 1) unlockGun(gun);
                else purchaseGun(gun);
                // The dialog is dismissed before navigating, and navigation happens whether or not
                // the purchase went through.
                dialog.dismiss();
                goToMainMenu();
            }
        });

        // Close button -> just dismiss dialog
        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                goToMainMenu();
            }
        });

        // Skip to result -> dismiss dialog (no gun added)
        skipResultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goToMainMenu();
            }
        });

        dialog.show();

    }

    /**
     * Acts only when the host activity is an AndroidLauncher; any other host gets neither the
     * click sound nor the mode change.
     */
    final void goToMainMenu() {
        Activity activity = getActivity();
        if (activity instanceof AndroidLauncher) {
            AppUtils.playClickSound(getActivity());
            ((AndroidLauncher) activity).resumeWithLaunchMode(1);
        }
    }

    /**
     * Only locked guns (unlocked flag 0) can be bought here. For an owned gun nothing is charged
     * or unlocked.
     */
    void purchaseGun(Gun gun) {
        // An unlocked flag of 0 marks a locked gun. A positive diamond price is paid in diamonds;
        // otherwise the coin price is charged. Example: price 50 with 40 diamonds shows the gem
        // dialog, while 60 diamonds leaves 10 and unlocks the gun.
        if (gun.getUnlocked() == 0) {
            if (gun.getDiamondPrice() > 0) {
                boolean showDialog = false;
                // A balance exactly equal to the price is enough; the balance is reduced before
                // the unlock is written.
                if (gun.getDiamondPrice() <= appPreferences.getUserObtainDiamond()) {
                    appPreferences.setUserObtainDiamond(appPreferences.getUserObtainDiamond() - gun.getDiamondPrice());
                    unlockGun(gun);
                } else showDialog = true;

                if (showDialog) showCurrencyPurchaseDialog(getActivity(), true);

            } else {
                boolean showDialog = false;

                // A coin price of 0 with a balance of 0 or more passes this check, so such a gun
                // unlocks for free.
                if (gun.getCoinPrice() <= appPreferences.getUserObtainCoin()) {
                    appPreferences.setUserObtainCoin(appPreferences.getUserObtainCoin() - gun.getCoinPrice());
                    unlockGun(gun);
                } else showDialog = true;
                if (showDialog) showCurrencyPurchaseDialog(getActivity(), false);
            }
        }

    }

    private void unlockGun(Gun gun) {
        GameDatabase gameDatabase = new GameDatabase(getActivity());
        // The unlock is keyed by the gun's key string, while setGunWon in awardNewWeapon uses the
        // gun id.
        gameDatabase.updateGunUnlocked(gun.getGunKey(), 1);
    }

    /**
     * isGem picks the gem pack or the coin pack artwork; both buttons dismiss the dialog and
     * return to the main menu.
     */
    void showCurrencyPurchaseDialog(Activity activity, boolean isGem) {
        // Build the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.currency_purchase_dialog, null);

        // bind views first
        ImageView closeDialog = dialogView.findViewById(R.id.close_dialog);
        ImageView sunRays = dialogView.findViewById(R.id.sun_ray);
        ImageView purchaseImage = dialogView.findViewById(R.id.icon_currency);
        RelativeLayout openStoreButton = dialogView.findViewById(R.id.open_store);
        if (isGem) purchaseImage.setImageResource(R.drawable.gem__pack_6);
        else purchaseImage.setImageResource(R.drawable.coin_pack_6);

        // Now attach view to builder
        builder.setView(dialogView);

        // Create the dialog
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so one of its two buttons must be used to leave it.
        dialog.setCancelable(false);

        // Rotate the ray image
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(5000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(rotation);

        openStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goToMainMenu();
            }
        });

        // Close button of the dialog
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goToMainMenu();
            }
        });
        dialog.show();
    }

    // Binds all the view to the corresponding layout widgets
    private void bindViews(View levelCompleteScreen) {
        // Resource Layout  Text views
        coinDoubleLayout = levelCompleteScreen.findViewById(R.id.coin_double);
        // extraCoinsText doubles as the "views bound" flag that setResults checks.
        extraCoinsText = levelCompleteScreen.findViewById(R.id.extra_coins);
        diamondLayout = levelCompleteScreen.findViewById(R.id.diamond_layout);
        plusTenGemText = levelCompleteScreen.findViewById(R.id.plus_ten_gem);
        diamondCountText = levelCompleteScreen.findViewById(R.id.diamond_count);
        levelHeading = levelCompleteScreen.findViewById(R.id.level_heading);
        starsObtainedImage = levelCompleteScreen.findViewById(R.id.stars_obtain);
        userScoreText = levelCompleteScreen.findViewById(R.id.user_score);

        // Resource Layout  TextButtons
        nextLevelButton = levelCompleteScreen.findViewById(R.id.next_level_btn);
        refreshImage = levelCompleteScreen.findViewById(R.id.refresh);
        reloadButton = levelCompleteScreen.findViewById(R.id.reload_btn);
        coinNoText = levelCompleteScreen.findViewById(R.id.coin_no);
        sunRays = levelCompleteScreen.findViewById(R.id.sun_rays);
        closeDialogButton = levelCompleteScreen.findViewById(R.id.close_dialog);


        // Upgrade panel and currency views
        openWeaponaryButton = levelCompleteScreen.findViewById(R.id.open_weaponary);
        gunFireIntensityLayout = levelCompleteScreen.findViewById(R.id.gun_fire_intensity);
        gunFireIntensityTextLayout = levelCompleteScreen.findViewById(R.id.gun_fire_intensity_text);
        intensityUpgradeCoinText = levelCompleteScreen.findViewById(R.id.intensity_upgrade_coin);
        arrowSpeedLayout = levelCompleteScreen.findViewById(R.id.arrow_speed);
        arrowSpeedTextLayout = levelCompleteScreen.findViewById(R.id.arrow_speed_txt);
        upgradeArrowSpeedCoinText = levelCompleteScreen.findViewById(R.id.upgrade_arrow_speed_coin);
        rubyObtainText = levelCompleteScreen.findViewById(R.id.ruby_obtain);
        addMoreRubyButton = levelCompleteScreen.findViewById(R.id.add_more_ruby);
        coinObtainText = levelCompleteScreen.findViewById(R.id.coin_obtain);
        addMoreCoinButton = levelCompleteScreen.findViewById(R.id.add_more_coin);

        // The gun name text view and sun rays, and thrower icon
        gunNameText = levelCompleteScreen.findViewById(R.id.gun_name);
        sunRays = levelCompleteScreen.findViewById(R.id.sun_rays);
        throwerIcon = levelCompleteScreen.findViewById(R.id.thrower_icon);

        // The text views related with gun information like strength and upgrade cost
        gunStrengthText = levelCompleteScreen.findViewById(R.id.gun_strength);
        gunUpgradeButton = levelCompleteScreen.findViewById(R.id.gun_upgrade_btn);
        gunUpgradeText = levelCompleteScreen.findViewById(R.id.gun_upgrade_text);

        // Arrow image layout and sun ray
        arrowSunRays = levelCompleteScreen.findViewById(R.id.arrow_sun_rays);
        arrowIcon = levelCompleteScreen.findViewById(R.id.arrow_icon);

        arrow1 = levelCompleteScreen.findViewById(R.id.arrow_1);
        arrow2 = levelCompleteScreen.findViewById(R.id.arrow_2);
        arrow3 = levelCompleteScreen.findViewById(R.id.arrow_3);

        // The text views related with arrow information like strength and upgrade cost
        arrowStrengthText = levelCompleteScreen.findViewById(R.id.arrow_strength);
        arrowUpgradeButton = levelCompleteScreen.findViewById(R.id.arrow_upgrade_btn);
        arrowUpgradeText = levelCompleteScreen.findViewById(R.id.arrow_upgrade_text);

        // Overlay shown on the first levels
        lockedView = levelCompleteScreen.findViewById(R.id.locked_view);

    }

    /**
     * Each listener gets this fragment; lockedView, diamondLayout and the other targets must
     * already be bound or the calls here fail.
     */
    private void setClickListeners() {

        // Locked view prompt
        lockedView.setOnClickListener(new WeaponLockedToastListener(this));

        // Diamond reward layout
        diamondLayout.setOnClickListener(new ActivateRewardListener(this));

        // Double reward layout for coin collection
        coinDoubleLayout.setOnClickListener(new ClaimRewardListener(this));

        // Opens the weapon selection panel
        openWeaponaryButton.setOnClickListener(new OpenWeaponryClickListener(this));

        // Reload button
        reloadButton.setOnClickListener(new ReplayLevelClickListener(this));

        // Close button
        closeDialogButton.setOnClickListener(new CloseResultClickListener(this));

        // Next level button
        nextLevelButton.setOnClickListener(new NextLevelClickListener(this));

        // Add more rubies button
        addMoreRubyButton.setOnClickListener(new AddRubyClickListener(this));

        // Add more coins button
        addMoreCoinButton.setOnClickListener(new AddCoinClickListener(this));

        // Upgrades the gun fire intensity
        gunFireIntensityLayout.setOnClickListener(new IntensityUpgradeClickListener(this));

        // Upgrades the arrow speed
        arrowSpeedLayout.setOnClickListener(new SpeedUpgradeClickListener(this));

        // Upgrades the gun
        gunUpgradeButton.setOnClickListener(new GunUpgradeClickListener(this));

        // Upgrades the arrows
        arrowUpgradeButton.setOnClickListener(new AmmoUpgradeClickListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Initialize view
        View levelCompleteScreen = inflater.inflate(R.layout.activity_level_complete_screen, null);

        // Loads the player preferences
        appPreferences = new AppPreferences(getActivity());

        // Binds all the view to the corresponding layout widgets
        bindViews(levelCompleteScreen);

        // Set click listeners for all the buttons and image buttons

        setClickListeners();

        // Populates the user results according to the screen and parameter passed to fragment
        populateResults();

        // Reads gun, which populateResults has just loaded.
        Log.e("kjdsfhksfdsfd", "gun id " + appPreferences.getSelectedGunId() + " curselected gun id " + gun.getArrowImageName());

        return levelCompleteScreen;
    }

    /**
     * Every star is reset to empty, then the first value stars are filled. A value outside 1 to 5
     * leaves all five empty, though starCount still stores it.
     */
    void setStarRating(int value) {
        starCount = value;
        firstStar.setImageResource(R.drawable.empty_star);
        secondStar.setImageResource(R.drawable.empty_star);
        thirdStar.setImageResource(R.drawable.empty_star);
        fourthStar.setImageResource(R.drawable.empty_star);
        fifthStar.setImageResource(R.drawable.empty_star);

        if (value == 1) {
            firstStar.setImageResource(R.drawable.filled_star);
        } else if (value == 2) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
        } else if (value == 3) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
        } else if (value == 4) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);

        } else if (value == 5) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
            fifthStar.setImageResource(R.drawable.filled_star);
        }
    }


    /**
     * Resets starCount to 0 and rebinds the five star fields to this dialog's views, so
     * setStarRating always works on the latest dialog shown.
     */
    void showRateUsDialog(Activity activity) {
        starCount = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.rate_us_dialog, null);
        ImageView closeDialog = dialogView.findViewById(R.id.close_dialog);

        LinearLayout ratingLayout = dialogView.findViewById(R.id.rating_layout);

        // Bind rating stars
        firstStar = dialogView.findViewById(R.id.first_star);
        secondStar = dialogView.findViewById(R.id.second_star);
        thirdStar = dialogView.findViewById(R.id.third_star);
        fourthStar = dialogView.findViewById(R.id.fourth_star);
        fifthStar = dialogView.findViewById(R.id.fifth_star);

        RelativeLayout cancelDialog = dialogView.findViewById(R.id.dismiss_rating);
        RelativeLayout submitRating = dialogView.findViewById(R.id.submit_rating);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the other dialogs, this one can be cancelled with back or an outside tap.
        dialog.setCancelable(true);

        // Set rating star click listeners
        firstStar.setOnClickListener(new RatingStarOneListener(this));
        secondStar.setOnClickListener(new RatingStarTwoListener(this));
        thirdStar.setOnClickListener(new RatingStarThreeListener(this));
        fourthStar.setOnClickListener(new RatingStarFourListener(this));
        fifthStar.setOnClickListener(new RatingStarFiveListener(this));

        // Sets the click events for cancel and rate dialog
        closeDialog.setOnClickListener(new CancelDialogListener(this, dialog));
        // The submit listener receives the activity and the dialog so the rating can be acted on
        // and the dialog closed.
        submitRating.setOnClickListener(new SubmitRatingListener(this, activity, dialog));
        cancelDialog.setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * A rating of 4 or 5 opens the store page and sets the open-app count to -999999999; anything
     * lower, including 0 when no star was tapped, sets it to -200.
     */
    void applyRatingBonus(Activity activity) {

        if (starCount >= 4) {

            // Opens the Play Store page of the app
            openPlayStore(activity);

            appPreferences.setUserOpenAppCount(-999999999);
        } else {
            appPreferences.setUserOpenAppCount(-200);
        }
    }

    /**
     * Looks for an activity in the package com.android.vending that can handle the market details
     * link, and starts it as its own task. If none matches, it falls back to the store's web
     * details page for the same package name.
     */
    private void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for every matching activity without filtering; an empty list skips the loop
        // and goes straight to the web fallback.
        List<ResolveInfo> list = packageManager.queryIntentActivities(playStoreIntent, 0);

        boolean marketFound = false;
        for (ResolveInfo resolveInfo : list) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK lets the launch work from a non-activity context; together with the
                // other two flags, an existing store task is brought forward and cleared above the
                // target.
                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                playStoreIntent.setComponent(componentName);
                context.startActivity(playStoreIntent);
                marketFound = true;
                // Stops at the first match so the store is launched at most once.
                break;
            }
        }

        if (!marketFound) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
