/*
 * Runs one online two-player dart match. The opponent, this side's role and stats come from the
 * launching intent, and readIntentExtras fills the two name-and-picture slots, derives a shared
 * match node in the realtime database, empties it and attaches GameStateListener to it. Once
 * onGameStart is called, the game view starts, the accelerometer is registered and a 180-second
 * GameTimer runs. Public methods such as updateScore, updateBonusCoins and updateThrowPower feed
 * the HUD, and showResultDialog settles the match: it compares the two scores, writes game-over
 * flags to the node, updates Firestore stats and championship entries, and offers coin, rating, ad
 * and replay dialogs. Static fields hold steering mode, start time and running flags outside any
 * instance.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.MusicServices.MusicStateListener;
import com.cyretor.fauji_game.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import me.itangqi.waveloadingview.WaveLoadingView;

public class NewDualGameActivity extends AppCompatActivity implements SensorEventListener, MusicStateListener, MediaPlayer.OnErrorListener, RewardedVideoAdListener {

    /**
     * Static, so it can be read without a reference to this activity. The default 2 holds only
     * until onCreate replaces it with the saved steering choice from the user preferences.
     */
    public static int steeringMode = 2;
    /**
     * Wall-clock milliseconds taken when startDartGame begins the round.
     */
    public static long gameStartTime = 0;
    /**
     * isGameRunning gates onSensorChanged. startDartGame and onResume set it, and pauseGame,
     * onPause, releaseGameView, closeGameForAd and restartGame clear it. isResumed is only ever
     * set to true, in onResume.
     */
    public static boolean isResumed = true, isGameRunning = false;
    public static int deviceDensity = 0;
    /**
     * Shown at the end of onCreate and dismissed in onGameStart, so it covers the wait until the
     * match begins.
     */
    androidx.appcompat.app.AlertDialog loadingDialog;
    /**
     * Stays true from creation until onGameStart, closeGameForAd or restartGame clears it.
     */
    boolean isGameLoading = true;
    /*variables*/
    boolean isAccepter;
    /**
     * otherUserPic is replaced with empty.jpg when the extra is missing or empty, so later storage
     * lookups always get a file name.
     */
    String otherUserId, otherUserPic, otherUserGender;
    String otherUserName;
    FirebaseFirestore firestore;
    private boolean isFromGlobal;//determine whether this game is global or not
    /**
     * Filled from intent extras only when the system accepted the request. Otherwise they stay 0,
     * and updateOpponentStats would write 1.
     */
    private long matchesPlayed = 0;
    long matchesWon = 0;
    long userAge;
    private int roundCounter = 0;
    private boolean isRatingShown = false;
    private int dartsPerRound = 23;
    /**
     * Maps item codes 0 to 9 to drawable ids. initItemDrawables fills it, and startDartGame hands
     * it to the game view. restartGame clears it and sets it to null just before finishing.
     */
    private HashMap<Integer, Integer> itemDrawables = new HashMap<>();
    /**
     * While positive, onResume adds it to the saved coin total once, resets it and shows the
     * coin-double dialog instead of resuming play.
     */
    int extraCoins = 0;
    /**
     * isPauseDialogShown keeps onResume from restarting the game view and music while the pause
     * dialog is up. showPauseDialog sets it and showRateUsDialog clears it.
     */
    boolean isPauseDialogShown = false, isGameWon = false, isRateUsRequested = false, isVideoAdShown = false;
    com.cyretor.fauji_game.AppPreferences userSession;
    /**
     * Holds 0 to 5. setStarRating changes it and each opening of the rate dialog resets it to 0.
     * handleGameExit sends it as rating_star and opens the store page when it is 4 or more.
     */
    int starRating = 0;
    NewDualGameView gameView;
    boolean isPlayAgainChosen = false;
    TextView firstScoreView, secondScoreView, diamondCountView, coinCountView, clockTimerView;
    UserSprite opponentInfo;
    /**
     * Starts as the database root in onCreate, and readIntentExtras then narrows it to this
     * match's node. markGameOver, markGameFinished, requestPlayAgain, markAdPlayed and
     * addRandomScore write relative to it, so they rely on that narrowing having happened.
     */
    DatabaseReference gameRef;
    /**
     * Kept as a field so showExitDialog can dismiss an open result dialog before showing its own.
     */
    AlertDialog resultDialog;
    /**
     * Both feed the result dialog: bonusCoins is added to the computed coin reward and
     * diamondCount is shown as is.
     */
    int bonusCoins = 0, diamondCount = 0;
    /**
     * These are reassigned to the views of each new rate dialog, so setStarRating needs
     * showRateUsDialog to have run first.
     */
    ImageView firstStar, secondStar, thirdStar, fourthStar, fifthStar;
    private static StorageReference storageRoot;
    /**
     * Can be null after onError or onDestroy, in which case onResume calls startMusic to build a
     * new one.
     */
    MediaPlayer musicPlayer;
    /**
     * Stays null until startDartGame, so onDestroy unregisters only after a match has started.
     */
    private SensorManager sensorManager;
    private int missedDarts = 0, roundNumber = 1, bonusScore = 0, bonusPoints = 0;
    private AdView bannerAdView;
    private InterstitialAd interstitialAd;
    RewardedVideoAd rewardedVideoAd;
    /**
     * From the is_request_accepted_by_system extra. When true, showResultDialog also writes match
     * counts to the opponent's user document.
     */
    boolean isRequestAccepted = false;
    /**
     * firstPlayerScore belongs to the requester and secondPlayerScore to the accepter, the order
     * in which showResultDialog reads them. addRandomScore adds only to the second.
     */
    public int firstPlayerScore = 0, secondPlayerScore = 0;
    /**
     * addRandomScore changes the score and the node only while this is false.
     */
    boolean isGameOver = false;
    boolean isAdPlayed = false;
    /**
     * requestPlayAgain measures the seconds elapsed from this value to now.
     */
    long lastPauseTime = 0;
    /*value event listeners*/
    ValueEventListener gameListener;
    CountDownTimer gameTimer;
    private RelativeLayout emptyView, pauseButton;
    private CircleImageView firstProfileImage, secondProfileImage;
    private TextView firstUserNameView, secondUserNameView;
    private ProgressBar throwPowerBar;
    private WaveLoadingView waveLoadingView;
    int playerScore = 0;

    /**
     * Called when the player hits an error. Returning false leaves the error unhandled, so
     * MediaPlayer goes on to call its completion listener.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Music is active only when the music setting equals GameConfig.settingOn. The same
        // check is used in onCreate, startMusic and onResume.
        if (userSession.getMusicOnOff() == GameConfig.settingOn) {
            Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
            if (musicPlayer != null) {
                try {
                    // reset, unlike stop, is allowed in the error state.
                    musicPlayer.reset();
                    musicPlayer.release();
                } finally {
                    // Setting the field to null in finally means onResume and startMusic build a
                    // fresh player rather than touching the released one, even if reset or release
                    // throws.
                    musicPlayer = null;
                }
            }
        }
        return false;
    }

    /**
     * Required by SensorEventListener. Accuracy changes need no handling here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Receives accelerometer events once startDartGame registers this listener at game rate. Only
     * values[0], the device x axis, is used.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // With tilt steering chosen, the x axis past the same ±1.0 dead zone as the dart game
        // moves the aim.
        if (isGameRunning && gameView != null && Math.abs(event.values[0]) > 1.0f) {
            gameView.onTilt(event.values[0]);
        }
    }

    /**
     * Back does not leave the screen. It stops the game and music and then offers the pause
     * dialog.
     */
    @Override
    public void onBackPressed() {
        pauseGame();
        showPauseDialog(this);
    }

    /**
     * The flag is set before the dialog is built, so a resume that arrives while it is up leaves
     * the game paused. The dialog cannot be cancelled, so only its play-again and close buttons
     * dismiss it.
     */
    private void showPauseDialog(final Activity activity) {
        isPauseDialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater li = (activity).getLayoutInflater();
        View view = li.inflate(R.layout.game_pause_dialog, null);
        RelativeLayout dialogLayout = (RelativeLayout) view.findViewById(R.id.dialog_layout);
        ImageView closeDialog = (ImageView) view.findViewById(R.id.close_dialog);
        TextView infoTextView = (TextView) view.findViewById(R.id.info_text);
        RelativeLayout playAgain = (RelativeLayout) view.findViewById(R.id.play_again);
        ImageView refresh = (ImageView) view.findViewById(R.id.refresh);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        playAgain.setOnClickListener(new RetryDialogClickListener(this, dialog));
        closeDialog.setOnClickListener(new GameOverDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Sets up ads, the session, views and the match node, then waits behind a loading dialog. Play
     * itself begins only when onGameStart is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dual_game);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come first, because setupPauseButton uses pauseButton and readIntentExtras writes
        // into the name and picture views.
        bindViews();
        setupPauseButton();
        firestore = FirebaseFirestore.getInstance();
        // Only the root here. The match path is added in readIntentExtras, which therefore has to
        // run after this line and after userSession exists.
        gameRef = FirebaseDatabase.getInstance().getReference();
        userSession = new com.cyretor.fauji_game.AppPreferences(this);
        steeringMode = userSession.getStaffSteering();
        storageRoot = FirebaseStorage.getInstance().getReference();
        MobileAds.initialize(this, getString(R.string.google_app_id));
        // This activity is the rewarded-ad listener, so onRewardedVideoAdClosed can queue the next
        // ad.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
        initItemDrawables();
        bannerAdView = (AdView) findViewById(R.id.adView);
        // Ad-free users get no interstitial and a hidden banner, which leaves interstitialAd null.
        if (!userSession.isAdFree()) {
            Log.e("kjdfsdfkdsfd", "initializing the interstitial ads");
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_game_exit_interstital_video_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            MobileAds.initialize(this, new AdsInitListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
        // A maximum of 30 matches updateThrowPower, which counts 10 for each of the three unfired
        // darts. The bar starts full.
        throwPowerBar.setMax(30);
        throwPowerBar.setProgress(30);
        // Copies the saved device density into a static on MainActivity, where other code can read
        // it.
        MainActivity.density = userSession.getUserDeviceDensity();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        Log.e("sdkfhkjsdfdsf", "device density " + MainActivity.density);
        gameView = (NewDualGameView) findViewById(R.id.dart_game_view);
        // Fills the player slots, points gameRef at the match node, clears it and starts
        // listening. The match can begin from here on.
        readIntentExtras();
        // The looping track is always created but only started, and given an error listener, when
        // music is switched on.
        musicPlayer = MediaPlayer.create(this, R.raw.level_back);
        if (userSession.getMusicOnOff() == GameConfig.settingOn) {
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(0.6f, 0.6f);
            if (!musicPlayer.isPlaying()) {
                musicPlayer.start();
            }
            musicPlayer.setOnErrorListener(new DualMediaErrorListener(this));
        }
        Log.e("dsfjsklfsfsf", "is game loading " + isGameLoading);
        // Stays up until onGameStart dismisses it.
        loadingDialog = AppUtils.showLoadingDialog(this);
        // the interstitial ad is only created for users without the ad-free option
        if (interstitialAd != null)
            interstitialAd.setAdListener(new InterstitialAdListener(this));
        loadRewardedAd();
    }

    /**
     * Shown by onResume right after extra coins are credited. The collect button dismisses it
     * through DialogDismissClickListener, and any exception while building it is logged and the
     * dialog is skipped.
     */
    private void showCoinDoubleDialog(Activity activity) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            LayoutInflater li = activity.getLayoutInflater();
            View view = li.inflate(R.layout.coin_double_dialog, null);
            LinearLayout collectCoin = (LinearLayout) view.findViewById(R.id.collect_coin);
            ImageView sunRays = (ImageView) view.findViewById(R.id.sun_rays);
            builder.setView(view);
            final androidx.appcompat.app.AlertDialog dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            //Animation
            RotateAnimation rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(5000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            sunRays.startAnimation(rotate);
            //Animation end
            collectCoin.setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.show();
        } catch (Exception e) {
            Log.e("kjdhfskdfs", "this is error " + e.getMessage());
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

    /**
     * Queues the next rewarded ad as soon as one closes, so a new one is loading before it is next
     * needed.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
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
     * Opens this app's store listing. It prefers the Play Store app when some resolving activity
     * belongs to com.android.vending, and otherwise falls back to the web listing in any viewer.
     */
    void openRatingPage(Context context) {
        String appPackage = context.getPackageName();
        String url = "market://details?id=" + appPackage;
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        boolean found = false;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {
                final ActivityInfo activity = info.activityInfo;
                final ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);
                // NEW_TASK lets a context that is not an activity start the store, and CLEAR_TOP
                // with RESET_TASK_IF_NEEDED brings an existing store task to this listing.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(name);
                context.startActivity(intent);
                found = true;
                break;
            }
        }
        // Reached when no matching store activity is found, including when the query returns an
        // empty list.
        if (!found)
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
    }

    /**
     * Writes the rating and profile to a Users_feedback document keyed by the user id. The merge
     * option keeps fields not in the map, so a repeated submit overwrites only these keys, and the
     * time is filled in by the server.
     */
    private void submitFeedback(String feedback) {
        Map<String, Object> feedbackMap = new HashMap<>();
        feedbackMap.put("rating_star", starRating);
        feedbackMap.put("feed_back", feedback);
        feedbackMap.put("user_name", userSession.getUserName());
        feedbackMap.put("user_image", userSession.getUserProfilePic());
        feedbackMap.put("user_gender", userSession.getUserGender());
        feedbackMap.put("feedback_submitted_time", FieldValue.serverTimestamp());
        feedbackMap.put("user_id", userSession.getUid());
        firestore.collection("Users_feedback")
                .document(userSession.getUid())
                .set(feedbackMap, SetOptions.merge())
                .addOnCompleteListener(new FeedbackSubmitListener(this));
    }

    /**
     * The player is stopped and released, and the field is nulled even if stop throws. The game
     * view, sensor listener, match listener and timer are then torn down before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (musicPlayer != null) {
            try {
                musicPlayer.stop();
                musicPlayer.release();
            } finally {
                musicPlayer = null;
            }
        }
        Log.e("kjnkjnjdasd", " on destroy is called ");
        releaseGameView();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // The match node and the clock would otherwise keep calling into this finished screen.
        if (gameListener != null)
            gameRef.removeEventListener(gameListener);
        if (gameTimer != null)
            gameTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs the activity's resume logic outside the lifecycle: it credits pending extra coins, or
     * else restarts the view and music.
     */
    final void resumeGame() {
        onResume();
    }

    /**
     * Fetches either the opponent's or this user's entry under GameChampionships/<name>/dart_game.
     * The matching updater listener receives the document along with the championship name.
     */
    final void loadChampionshipResult(String currentChampionshipName, boolean isOtherUser) {
        if (isOtherUser) {
            firestore.collection("GameChampionships")
                    .document(currentChampionshipName)
                    .collection("dart_game")
                    .document(otherUserId)
                    .get()
                    .addOnCompleteListener(new OpponentChampionshipUpdater(this, currentChampionshipName));
        } else {
            firestore.collection("GameChampionships")
                    .document(currentChampionshipName)
                    .collection("dart_game")
                    .document(userSession.getUid())
                    .get()
                    .addOnCompleteListener(new PlayerChampionshipUpdater(this, currentChampionshipName));
        }
    }

    /**
     * Reads current_championship once with a single-value listener, not a lasting one. The
     * isOtherUser flag tells ChampionshipNameListener whose entry to look up.
     */
    private void listenCurrentChampionship(boolean isOtherUser) {
        FirebaseDatabase.getInstance()
                .getReference()
                .child("current_championship")
                .addListenerForSingleValueEvent(new ChampionshipNameListener(this, isOtherUser));
    }

    /**
     * A null or empty name falls back to empty.jpg in the compressed-images folder. The
     * placeholder stands in both while loading and on failure, and with the disk cache off, a new
     * picture stored under the same name is fetched again.
     */
    private void loadProfileImage(boolean isGirl, String url, final CircleImageView userImage) {
        if (url == null || url.equalsIgnoreCase(""))
            url = "empty.jpg";
        StorageReference gsReference = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(url);
        com.bumptech.glide.Glide.with(this).load(gsReference)
                .placeholder(R.drawable.player_image_place_holder)
                .error(R.drawable.player_image_place_holder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(userImage);
    }

    /**
     * Shows the interstitial if it has loaded. Otherwise it goes straight to handleAdFailed, which
     * asks for a replay.
     */
    final void showVideoAd() {
        if (interstitialAd.isLoaded()) {
            Log.e("nsdkfjssdf", "show video ad loaded ");
            interstitialAd.show();
        } else {
            Log.e("nsdkfjssdf", "show video ad not loaded ");
            handleAdFailed();
        }
    }

    /**
     * Any open result dialog is dismissed first so the two never stack. A failure while building
     * is logged and nothing is shown.
     */
    void showExitDialog(final Activity activity) {
        try {
            if (resultDialog != null && resultDialog.isShowing()) {
                resultDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater li = (activity).getLayoutInflater();
            View view = li.inflate(R.layout.game_exit_dialog, null);
            RelativeLayout exitGame = (RelativeLayout) view.findViewById(R.id.exit_game);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            exitGame.setOnClickListener(new ExitGameClickListener(this, activity));
            dialog.show();
        } catch (Exception e) {
            Log.e("dfkfsfsdfs", "this is error " + e.getMessage());
        }
    }

    /**
     * isWon tells whether the opponent won. The counts written are the intent values plus one, for
     * example 12 played becomes 13, set with update on the opponent's Users document, which fails
     * if that document does not exist.
     */
    private void updateOpponentStats(boolean isWon) {
        if (isWon) {
            // When the opponent won, their current championship entry is looked up too.
            listenCurrentChampionship(true);
        }
        Map<String, Object> statsMap = new HashMap<>();
        statsMap.put("no_of_game_played", matchesPlayed + 1);
        if (isWon)
            statsMap.put("no_of_matches_won", matchesWon + 1);
        FirebaseFirestore.getInstance()
                .collection("Users")
                .document(otherUserId)
                .update(statsMap)
                .addOnFailureListener(new StatsUpdateFailureListener(this))
                .addOnCompleteListener(new StatsUpdateCompleteListener(this));
    }

    /**
     * Sends the chosen stars with empty text, then stores one of two fixed open-count values
     * depending on whether the rating reached 4 and the store page was opened.
     */
    void handleGameExit(Activity activity) {
        submitFeedback("");
        if (starRating >= 4) {
            openRatingPage(activity);
            userSession.setUserOpenAppCount(-999999999);
        } else
            userSession.setUserOpenAppCount(-200);
    }

    /**
     * Clears the running flag and drops the reference after release, so later null checks in
     * onPause, onResume and elsewhere skip the released view.
     */
    private void releaseGameView() {
        Log.e("kjnkjnjdasd", "dual dart game close game called ");
        isGameRunning = false;
        if (gameView != null)
            gameView.release();
        gameView = null;
    }

    /**
     * Each opening starts from zero stars and rebinds the five star fields to this dialog's views.
     * Unlike the other dialogs it can be cancelled.
     */
    void showRateUsDialog(final Activity activity) {
        isPauseDialogShown = false;
        starRating = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater li = (activity).getLayoutInflater();
        View view = li.inflate(R.layout.rate_us_dialog, null);
        ImageView closeDialog = (ImageView) view.findViewById(R.id.close_dialog);
        LinearLayout starLayout = (LinearLayout) view.findViewById(R.id.rating_layout);
        firstStar = (ImageView) view.findViewById(R.id.first_star);
        secondStar = (ImageView) view.findViewById(R.id.second_star);
        thirdStar = (ImageView) view.findViewById(R.id.third_star);
        fourthStar = (ImageView) view.findViewById(R.id.fourth_star);
        fifthStar = (ImageView) view.findViewById(R.id.fifth_star);
        RelativeLayout dismissRating = (RelativeLayout) view.findViewById(R.id.dismiss_rating);
        RelativeLayout submitRating = (RelativeLayout) view.findViewById(R.id.submit_rating);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        firstStar.setOnClickListener(new RatingStarOneListener(this));
        secondStar.setOnClickListener(new RatingStarTwoListener(this));
        thirdStar.setOnClickListener(new RatingStarThreeListener(this));
        fourthStar.setOnClickListener(new RatingStarFourListener(this));
        fifthStar.setOnClickListener(new RatingStarFiveListener(this));
        closeDialog.setOnClickListener(new NegativeCoinsListener(this, dialog));
        submitRating.setOnClickListener(new StarSubmitListener(this, activity, dialog));
        dismissRating.setOnClickListener(new DismissWithPenaltyListener(this, dialog));
        dialog.show();
    }

    /**
     * Empties all five stars, then fills the first rating of them. For example, 3 fills the first
     * three. A value outside 1 to 5 is still stored but leaves every star empty.
     */
    void setStarRating(int rating) {
        starRating = rating;
        firstStar.setImageResource(R.drawable.empty_star);
        secondStar.setImageResource(R.drawable.empty_star);
        thirdStar.setImageResource(R.drawable.empty_star);
        fourthStar.setImageResource(R.drawable.empty_star);
        fifthStar.setImageResource(R.drawable.empty_star);
        if (rating == 1) {
            firstStar.setImageResource(R.drawable.filled_star);
        } else if (rating == 2) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
        } else if (rating == 3) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
        } else if (rating == 4) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
        } else if (rating == 5) {
            firstStar.setImageResource(R.drawable.filled_star);
            secondStar.setImageResource(R.drawable.filled_star);
            thirdStar.setImageResource(R.drawable.filled_star);
            fourthStar.setImageResource(R.drawable.filled_star);
            fifthStar.setImageResource(R.drawable.filled_star);
        }
    }

    /**
     * Settles the match. It calls onPause to stop music and the view, writes the game-over flags,
     * decides the winner and coin reward from the two scores, and shows a dialog that cannot be
     * cancelled.
     */
    private void showResultDialog(final Activity activity) {
        onPause();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater li = (activity).getLayoutInflater();
        View view = li.inflate(R.layout.dart_game_result_individual_game, null);
        AppUtils.playLevelCompleteSound(this);
        RelativeLayout dialogLayout = (RelativeLayout) view.findViewById(R.id.dialog_layout);
        ImageView closeDialog = (ImageView) view.findViewById(R.id.close_dialog);
        RelativeLayout resultHeading = (RelativeLayout) view.findViewById(R.id.heading);
        TextView resultStatus = (TextView) view.findViewById(R.id.result_heading);
        LinearLayout scoreResult = (LinearLayout) view.findViewById(R.id.score_result);
        CircleImageView userProfileImage = (CircleImageView) view.findViewById(R.id.user_profile_server_img);
        ImageView starsObtain = (ImageView) view.findViewById(R.id.stars_obtain);
        LinearLayout diamondObtainLayout = (LinearLayout) view.findViewById(R.id.diamond_layout);
        TextView diamondObtain = (TextView) view.findViewById(R.id.diamond_count);
        TextView userScoreView = (TextView) view.findViewById(R.id.user_score);
        LinearLayout coinDouble = (LinearLayout) view.findViewById(R.id.coin_double);
        TextView coinCount = (TextView) view.findViewById(R.id.coin_no);
        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.close_btn);
        RelativeLayout nextLevelButton = (RelativeLayout) view.findViewById(R.id.next_level_btn);
        ImageView refreshDialog = (ImageView) view.findViewById(R.id.refresh);
        TextView playAgainText = (TextView) view.findViewById(R.id.play_again_text);
        builder.setView(view);
        resultDialog = builder.create();
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resultDialog.setCancelable(false);
        Log.e("kjdfhskfd", "reach up to line ");
        // Writes the game-over flags before the result is computed, so the node reports the end
        // even if the dialog fails later.
        markGameOver();
        int ownScore = 0, otherScore = 0;
        // The two local scores are taken from the shared fields in the order this side plays. The
        // accepter reads secondPlayerScore against firstPlayerScore, and the requester reads them
        // the other way round.
        if (isAccepter) {
            ownScore = this.secondPlayerScore;
            otherScore = firstPlayerScore;
        } else {
            ownScore = firstPlayerScore;
            otherScore = this.secondPlayerScore;
        }
        String result = "LOOSE";
        // The accepter wins only when secondPlayerScore is strictly greater than firstPlayerScore.
        // On a tie the requester wins, so 50 against 50 is a victory for the side that is not the
        // accepter.
        if (this.secondPlayerScore > firstPlayerScore) {
            if (isAccepter)
                result = "VICTORY";
        } else {
            if (!isAccepter)
                result = "VICTORY";
        }
        resultStatus.setText(result);
        Log.e("kjdfhskfd", "reach up to line 373");
        // Opponent stats are written only for matches the system accepted. Here a VICTORY means
        // the opponent lost.
        if (isRequestAccepted) {
            if (result.equalsIgnoreCase("VICTORY"))
                updateOpponentStats(false);
            else {
                updateOpponentStats(true);
            }
        }
        Log.e("kjdfhskfd", "reach up to line 381 ");
        // Only a victory looks up the current championship for this user. The loser's championship
        // lookup is started inside updateOpponentStats.
        if (result.equalsIgnoreCase("VICTORY")) {
            isGameWon = true;
            listenCurrentChampionship(false);
        } else
            isGameWon = false;
        // A reward of 2 coins is the starting value that the loss branch keeps when the score
        // gives nothing better.
        int coins = 2;
        Log.e("kjdfhskfd", "reach up to line 392 ");
        if (isGameWon) {
            Log.e("kjdfhskfd", "reach up to line 395 isGameWon " + isGameWon);
            starsObtain.setVisibility(View.VISIBLE);
            // The star count comes from a percentage. For example, 90 * 100 / 100 = 90 gives three
            // stars, 70 gives two, and anything up to 60 gives one; a 0:0 win gives one.
            int ratio = ownScore == 0 ? 0 : otherScore * 100 / ownScore;
            if (ratio > 85)
                starsObtain.setImageResource(R.drawable.star_3);
            else if (ratio > 60)
                starsObtain.setImageResource(R.drawable.star_2);
            else
                starsObtain.setImageResource(R.drawable.star_1);
            Log.e("kjdfhskfd", "reach up to line 404 ");
            int diff = ownScore - otherScore;
            // The difference as a percentage, as for the stars: 30 of 100 gives 30. Below 10 it is
            // replaced by a random 1..10, giving 2..20 coins before the bonus.
            ratio = ownScore == 0 ? 0 : diff * 100 / ownScore;
            // Examples with ownScore 100: a margin of 90 gives 360 coins, 60 gives 180, and 30
            // gives 60.
            if (ratio > 80)
                coins = 4 * ratio;
            else if (ratio > 50)
                coins = 3 * ratio;
            else {
                if (ratio < 10)
                    ratio = new Random().nextInt(10) + 1;
                coins = 2 * ratio;
            }
            Log.e("kjdfhskfd", " reach up to line 413 ");
            // bonusCoins from updateBonusCoins is added to the reward whether the match was won or
            // lost.
            coins += bonusCoins;
            coinCount.setText(coins + "");
            Log.e("kjdfhskfd", " reach up to line 416 ");
        } else {
            // Loss branch with integer division. For example, own 10 against 100 gives 90 / 10 =
            // 9, and since that is over 2 it becomes 3. Own 40 against 100 gives 1, and own 0 or a
            // tie gives 2.
            int diff = otherScore - ownScore;
            Log.e("kjdfhskfd", " reach up to line 419 isGameWon " + isGameWon + " diff " + diff);
            if (ownScore == 0 || diff == 0) {
                coins = 2;
            } else {
                if (ownScore > 0)
                    coins = diff / ownScore;
            }
            Log.e("kjdfhskfd", "reach up to line 419 isGameWon " + isGameWon + " coins " + coins);
            if (coins > 2)
                coins = coins / 3;
            coins += bonusCoins;
            coinCount.setText(coins + "");
            starsObtain.setVisibility(View.GONE);
            Log.e("kjdfhskfd", "reach up to line 422 ");
        }
        Log.e("kjdfhskfd", "reach up to line 425 ");
        diamondObtain.setText(diamondCount + "");
        userScoreView.setText(ownScore + "");
        Log.e("kjdfhskfd", "reach up to line 428 ");
        Log.e("jkdhfsks", "this is user score first " + firstPlayerScore + " this is user second " + this.secondPlayerScore);
        if (userSession.getUserGender().equalsIgnoreCase("Female"))
            loadProfileImage(true, userSession.getUserProfilePic(), userProfileImage);
        else
            loadProfileImage(false, userSession.getUserProfilePic(), userProfileImage);
        Log.e("kjhkjsdfs", "this is user result " + result);
        Log.e("kjhkjsdfs", "before setting builder " + result);
        // The one-element array gives CoinDoubleClickListener a flag it can change and share with
        // this call's coin value.
        final boolean[] isCoinDouble = {false};
        coinDouble.setOnClickListener(new CoinDoubleClickListener(this, isCoinDouble, coins, activity));
        playAgainText.setOnClickListener(new AdPlayClickListener(this));
        closeDialog.setOnClickListener(new GameStopClickListener(this));
        closeButton.setOnClickListener(new GameStopConfirmClickListener(this));
        Log.e("kjhkjsdfs", "before showing dialog " + result);
        resultDialog.show();
        Log.e("kjhkjsdfs", "after showing the dialog " + result);
    }

    /**
     * Stops drawing and then releases and drops the view through releaseGameView, ending the
     * current match screen before an ad.
     */
    final void closeGameForAd() {
        if (gameView != null) {
            gameView.stopDrawThread();
            gameView.invalidate();
        }
        isGameRunning = false;
        Log.e("kjnkjnjdasd", "dual dart game close resumeGameAfterVidAd 1626 ");
        isGameLoading = false;
        releaseGameView();
    }

    /**
     * Stops and releases the view, relaunches GameLoadingScreen with the same extras plus
     * is_online set to true and no animation, then finishes, so the next match runs in a new
     * instance.
     */
    final void restartGame() {
        MainActivity.density = userSession.getUserDeviceDensity();
        isPlayAgainChosen = false;
        isGameLoading = false;
        itemDrawables.clear();
        itemDrawables = null;
        isAdPlayed = false;
        if (gameView != null) {
            gameView.stopDrawThread();
            gameView.invalidate();
            gameView.release();
        }
        isGameRunning = false;
        Log.e("kjnkjnjdasd", " dual dart game close startGameAgain 1146 ");
        Bundle bundle = getIntent().getExtras();
        bundle.putBoolean("is_online", true);
        Intent intent = new Intent(this, GameLoadingScreen.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * When no interstitial can be shown, the flow goes straight to the replay request.
     */
    final void handleAdFailed() {
        requestPlayAgain();
    }

    /**
     * Needs pauseButton, so it runs after bindViews.
     */
    private void setupPauseButton() {
        pauseButton.setOnClickListener(new BackPressClickListener(this));
    }

    /**
     * Looks up the HUD views. The wave view is hidden from the start and the score and name texts
     * are set to bold.
     */
    private void bindViews() {
        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        pauseButton = (RelativeLayout) findViewById(R.id.pause_button);
        diamondCountView = (TextView) findViewById(R.id.diamond_count);
        coinCountView = (TextView) findViewById(R.id.coin_count);
        waveLoadingView = (WaveLoadingView) findViewById(R.id.waveLoadingView);
        waveLoadingView.setVisibility(View.GONE);
        throwPowerBar = (ProgressBar) findViewById(R.id.throw_power);
        clockTimerView = (TextView) findViewById(R.id.clock_timer);
        firstScoreView = (TextView) findViewById(R.id.first_score);
        firstScoreView.setTypeface(Typeface.DEFAULT_BOLD);
        secondScoreView = (TextView) findViewById(R.id.second_score);
        secondScoreView.setTypeface(Typeface.DEFAULT_BOLD);
        firstProfileImage = (CircleImageView) findViewById(R.id.first_user_profile_server_img);
        firstUserNameView = (TextView) findViewById(R.id.first_user_name);
        firstUserNameView.setTypeface(Typeface.DEFAULT_BOLD);
        secondProfileImage = (CircleImageView) findViewById(R.id.second_user_profile_server_img);
        secondUserNameView = (TextView) findViewById(R.id.second_user_name);
        secondUserNameView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Builds the opponent's sprite, which startDartGame later passes to the game view, and fetches
     * their picture bytes. Firebase Storage fails the download when the file is larger than the
     * limit, and ImageFailureListener handles that case.
     */
    private void loadOpponentData() {
        opponentInfo = new UserSprite(otherUserId, otherUserName, otherUserPic, otherUserGender);
        // The download limit is 256 KiB.
        long maxImageBytes = 256 * 1024;
        storageRoot.child("User_profile_compressed_images/" + otherUserPic).getBytes(maxImageBytes)
                .addOnSuccessListener(new ImageSuccessListener(this))
                .addOnFailureListener(new ImageFailureListener(this));
    }

    /**
     * Reads role, opponent and stats from the intent. The accepter shows the opponent in slot one
     * and itself in slot two, and the requester does the reverse.
     */
    private void readIntentExtras() {
        isRequestAccepted = getIntent().getBooleanExtra("is_request_accepted_by_system", false);
        if (isRequestAccepted) {
            matchesWon = getIntent().getLongExtra("no_of_match_won_by_user", 0);
            matchesPlayed = getIntent().getLongExtra("no_of_match_played", 0);
            userAge = getIntent().getLongExtra("user_age", 20);
        }
        otherUserId = getIntent().getStringExtra("other_user_id");
        otherUserName = getIntent().getStringExtra("other_user_name");
        otherUserPic = getIntent().getStringExtra("other_user_pic");
        otherUserGender = getIntent().getStringExtra("other_user_gender");
        isFromGlobal = getIntent().getBooleanExtra("is_form_global", false);
        isAccepter = getIntent().getBooleanExtra("is_accepter", false);

        if (otherUserPic == null || otherUserPic.length() == 0)
            otherUserPic = "empty.jpg";
        if (isAccepter) {
            if (otherUserGender.equalsIgnoreCase("Female"))
                loadProfileImage(true, otherUserPic, firstProfileImage);
            else
                loadProfileImage(false, otherUserPic, firstProfileImage);
            firstUserNameView.setText(otherUserName);
            firstUserNameView.setTypeface(Typeface.DEFAULT_BOLD);

            if (userSession.getUserGender().equalsIgnoreCase("Female"))
                loadProfileImage(true, userSession.getUserProfilePic(), secondProfileImage);
            else
                loadProfileImage(false, userSession.getUserProfilePic(), secondProfileImage);
            secondUserNameView.setText(userSession.getUserName());
            secondUserNameView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            if (userSession.getUserGender().equalsIgnoreCase("Female"))
                loadProfileImage(true, userSession.getUserProfilePic(), firstProfileImage);
            else
                loadProfileImage(false, userSession.getUserProfilePic(), firstProfileImage);
            firstUserNameView.setText(userSession.getUserName());
            if (otherUserGender.equalsIgnoreCase("Female"))
                loadProfileImage(true, otherUserPic, secondProfileImage);
            else
                loadProfileImage(false, otherUserPic, secondProfileImage);
            secondUserNameView.setText(otherUserName);
        }

        // Both roles reach the same path, game/<requester id>/dual_dart_game/<accepter id). For
        // example, requester A and accepter B both use game/A/dual_dart_game/B.
        if (isAccepter)
            gameRef = gameRef.child("game").child("" + otherUserId).child("dual_dart_game").child(userSession.getUid());
        else
            gameRef = gameRef.child("game").child("" + userSession.getUid()).child("dual_dart_game").child(otherUserId);
        // The node is emptied before the listener is attached, so state left over from an earlier
        // match is cleared.
        gameRef.removeValue();
        loadOpponentData();
        listenToGameState();
    }

    /**
     * A lasting listener on the match node. It is kept in gameListener so onDestroy can remove it.
     */
    private void listenToGameState() {
        gameListener = new GameStateListener(this);
        gameRef.addValueEventListener(gameListener);
    }

    /**
     * Requests a rewarded ad for the resume-after-fail unit, with a default request.
     */
    final void loadRewardedAd() {
        rewardedVideoAd.loadAd(getString(R.string.google_resume_game_after_fail_ad), new AdRequest.Builder().build());
    }

    /**
     * The running flag is set first so tilt events are forwarded as soon as the sensor is
     * registered. The first accelerometer in the list is used at game rate.
     */
    private void startDartGame() {
        isGameRunning = true;
        gameStartTime = System.currentTimeMillis();
        emptyView.setVisibility(View.GONE);
        gameView.startGame(this, opponentInfo, itemDrawables);
        gameView.resume();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometerSensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Used by back presses. Unlike onPause, it does not check gameView for null.
     */
    private void pauseGame() {
        isGameRunning = false;
        Log.e("kjnkjnjdasd", "dual dart game close resumeGameAfterVidAd 1639 ");
        gameView.pause();
        pauseMusic();
    }

    private void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying())
            musicPlayer.pause();
    }

    /**
     * runOnUiThread runs the change at once when called on the UI thread and queues it otherwise,
     * so the views are only touched there.
     */
    public void updateBonusCoins(int coins) {
        runOnUiThread(new BonusCoinsRunnable(this, coins));
    }

    public void updateDiamondCount(int count) {
        runOnUiThread(new DiamondCountRunnable(this, count));
    }

    /**
     * Posts the new score to the UI thread through ScoreUpdateRunnable and logs the value.
     */
    public void updateScore(final int newScore) {
        runOnUiThread(new ScoreUpdateRunnable(this, newScore));
        Log.e("sdlfsfsfsff", "this is current score " + newScore);
    }

    /**
     * While any of the three darts is unfired, the passed power is ignored and the bar shows 10
     * for each unfired dart. For example, with center and left fired it shows 10. Only when all
     * three have fired does the caller's value reach the bar.
     */
    public void updateThrowPower(int power) {
        if (!NewDualGameView.centerDartFired || !NewDualGameView.leftDartFired || !NewDualGameView.rightDartFired) {
            power = 0;
            if (!NewDualGameView.centerDartFired)
                power += 10;
            if (!NewDualGameView.leftDartFired)
                power += 10;
            if (!NewDualGameView.rightDartFired)
                power += 10;
            Log.e("sdsfsfsdfsf", " isCenterDartFired " + NewDualGameView.centerDartFired
                    + " isLeftDartFired " + NewDualGameView.leftDartFired
                    + " isRightDartFired " + NewDualGameView.rightDartFired);
            Log.e("sdsfsfsdfsf", " progress  " + power);
        }
        throwPowerBar.setProgress(power);
    }

    /**
     * Only counts misses. The total is read nowhere in this class.
     */
    public void onDartMissed() {
        missedDarts++;
        Log.e("jjksdfsdf", "Dart miss number " + missedDarts);
    }

    /**
     * Reached when the match can begin. It clears the loading flag, starts play and the timer,
     * then removes the loading dialog.
     */
    public void onGameStart() {
        isGameLoading = false;
        startDartGame();
        // The game view is resumed again 50 ms after start. The match timer runs for 180 seconds
        // and ticks every second; onDestroy cancels it.
        new Handler().postDelayed(new ResumeRunnable(this), 50);
        gameTimer = new GameTimer(this, 180 * 1000, 1000);
        gameTimer.start();
        AppUtils.dismissDialog(this, loadingDialog);
    }

    public void onGameReady() {

    }

    /**
     * setValue replaces the whole node with this one flag, dropping scores and the other flags,
     * unlike the updateChildren writes.
     */
    public void markGameFinished() {
        Map<String, Object> gameFinished = new HashMap<String, Object>();
        gameFinished.put("is_finish", true);
        this.gameRef.setValue(gameFinished);
    }

    /**
     * updateChildren merges the three flags and leaves the scores and other keys in the node
     * untouched.
     */
    public void markGameOver() {
        Map<String, Object> gameOverUpdate = new HashMap<String, Object>();
        gameOverUpdate.put("is_game_over", true);
        gameOverUpdate.put("is_play_again", false);
        gameOverUpdate.put("is_start", true);
        this.gameRef.updateChildren(gameOverUpdate);
    }

    /**
     * Asks for a replay only when more than 150 seconds have passed since lastPauseTime. For
     * example, after 100 seconds nothing is written.
     */
    public void requestPlayAgain() {
        long diff = AppUtils.elapsedSeconds(lastPauseTime, System.currentTimeMillis());
        Log.e("kdjfhdsf", "this is the diff " + diff);
        if (diff > 150) {
            Map<String, Object> playAgainRequest = new HashMap<String, Object>();
            playAgainRequest.put("is_play_again", true);
            this.gameRef.updateChildren(playAgainRequest);
        }
    }

    /**
     * Registers each code from 0 to 9 exactly once. A code missing here would have no drawable.
     */
    public void initItemDrawables() {
        itemDrawables.put(6, R.drawable.sword);
        itemDrawables.put(0, R.drawable.extra_item_staff_shrink);
        itemDrawables.put(1, R.drawable.extra_item_staff_grow);
        itemDrawables.put(4, R.drawable.extra_item_speed_fast);
        itemDrawables.put(5, R.drawable.extra_item_speed_slow);
        itemDrawables.put(2, R.drawable.coin);
        itemDrawables.put(3, R.drawable.gem_diamond);
        itemDrawables.put(7, R.drawable.extra_item_wave_stop);
        itemDrawables.put(9, R.drawable.extra_item_explode_same_bubble);
        itemDrawables.put(8, R.drawable.extra_item_explode_all_bubble);
    }

    /**
     * Merges the ad flag into the match node without touching the other keys.
     */
    public void markAdPlayed() {
        Map<String, Object> adPlayed = new HashMap<String, Object>();
        adPlayed.put("is_ad_played", true);
        gameRef.updateChildren(adPlayed);
    }

    /**
     * A roll from 0 to 17 times 4 gives 0 to 68 in steps of 4. For example, roll 7 adds 28, while
     * roll 15 is replaced by a random 0 to 449. The sum goes to the second score and is written as
     * score_2 with reset flags.
     */
    public void addRandomScore() {
        Random numberGenerator = new Random();
        int roll = numberGenerator.nextInt(18);
        int randomScore = roll * 4;
        if (roll == 15)
            randomScore = numberGenerator.nextInt(450);
        if (!isGameOver) {
            Map<String, Object> randomUpdate = new HashMap<String, Object>();
            secondPlayerScore += randomScore;
            secondScoreView.setText("Score : " + secondPlayerScore);
            randomUpdate.put("score_2", secondPlayerScore);
            randomUpdate.put("is_start", true);
            randomUpdate.put("is_play_again", false);
            randomUpdate.put("is_game_over", false);
            this.gameRef.updateChildren(randomUpdate);
        }
    }

    /**
     * Draws an opaque oval, then draws the source with SRC_IN so only pixels inside the oval
     * remain, leaving the corners transparent. A 100 by 80 source gives an ellipse. The source is
     * recycled, so the caller must not use it afterwards.
     */
    Bitmap makeCircleBitmap(Bitmap sourceBitmap) {
        Bitmap imgBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas imgCanvas = new Canvas(imgBitmap);
        Paint sPaint = new Paint();
        sPaint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        RectF rectF = new RectF(rect);
        imgCanvas.drawARGB(0, 0, 0, 0);
        sPaint.setColor(Color.RED);
        imgCanvas.drawOval(rectF, sPaint);
        sPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        imgCanvas.drawBitmap(sourceBitmap, rect, rect, sPaint);
        sourceBitmap.recycle();
        return imgBitmap;
    }

    /**
     * Shows the result and pauses the view. Any exception is logged rather than thrown to the
     * caller.
     */
    public void showWonDialog() {
        try {
            Log.e("kjdhsfksfsf", "showing won dialog");
            showResultDialog(this);
            if (gameView != null)
                gameView.pause();
        } catch (Exception e) {
            Log.e("sjhfsjdkfsd", "this is error " + e.getMessage());
        }
    }

    /**
     * Only when music is on, builds a new looping player for the menu theme, with this activity as
     * its error listener. Creation failures are logged.
     */
    public void startMusic() {
        Log.e("sdfjskfsfs", "startMusic the music");
        if (userSession.getMusicOnOff() == GameConfig.settingOn) {
            try {
                musicPlayer = MediaPlayer.create(this, R.raw.game_menu_theme);
                musicPlayer.setOnErrorListener(this);
                if (musicPlayer != null) {
                    musicPlayer.setLooping(true);
                    musicPlayer.start();
                }
            } catch (Exception e) {
                Log.e("jdkfhskdf", "this is error " + e.getMessage());
            }
        }
    }

    /**
     * Pauses music and the view, if there is one, and clears the running flag. showResultDialog
     * also calls this directly.
     */
    @Override
    protected void onPause() {
        pauseMusic();
        if (gameView != null)
            gameView.pause();
        else
            Log.e("ksdfhsdfdfs", "game view is null ");
        Log.e("sdfskfsdsf", " on pause method is called ");
        isGameRunning = false;
        Log.e("kjnkjnjdasd", "dual dart game close resumeGameAfterVidAd 1880 ");
        super.onPause();
    }

    /**
     * Pending coins take priority. For example, with extraCoins at 50, the coins are added once,
     * the field is reset and the coin dialog shows, so a repeat resume does not credit again.
     * Otherwise play and music restart unless the pause dialog is up.
     */
    @Override
    protected void onResume() {
        if (extraCoins > 0) {
            userSession.setUserObtainCoin(userSession.getUserObtainCoin() + extraCoins);
            extraCoins = 0;
            showCoinDoubleDialog(this);
        } else {
            if (!isPauseDialogShown) {
                if (gameView != null)
                    gameView.resume();
                isResumed = true;
                if (extraCoins == 0) {
                    if (userSession.getMusicOnOff() == GameConfig.settingOn) {
                        if (musicPlayer != null) {
                            if (!musicPlayer.isPlaying()) {
                                musicPlayer.start();
                            }
                        } else {
                            startMusic();
                        }
                    }
                    isGameRunning = true;
                }
            }
        }
        super.onResume();
    }

    /**
     * Only logs after the base class runs.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("dsfsdflsksdf", " onStart is called ");
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
