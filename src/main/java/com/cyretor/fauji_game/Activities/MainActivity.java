package com.cyretor.fauji_game.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.MusicServices.DartMusicService;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.GameLoadingFragment;
import com.cyretor.fauji_game.home.GunUpgradeFragment;
import com.cyretor.fauji_game.home.HomeFragment;
import com.cyretor.fauji_game.home.StoreShopFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.UUID;

/**
 * The launcher. It hosts the home screens as fragments in its content view (switchScreen), keeps
 * the screen density, signs the player in to Firebase, plays the menu music while it is shown and
 * shows the daily reward, winner and exit dialogs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Screen density, read by AppUtils.dpToPx and the game views; set in onCreate before any
     * fragment is shown.
     */
    public static float density;

    AppPreferences gameSettings;
    FirebaseAuth auth;
    FirebaseFirestore firestore;
    /**
     * Set by UserCreatedListener so that the token of a new account is saved once.
     */
    boolean accountCreated = false;
    /**
     * Kept here because switchScreen replaces the content without a back stack; onBackPressed and
     * onActivityResult decide by it.
     */
    Fragment currentFragment;

    /**
     * loading is set right before onBackPressed by the screens that start a game; isEndless
     * tells GameLoadingFragment that the game is the endless one.
     */
    private boolean loading = false;
    private boolean isEndless = false;
    /**
     * Kept from registerOrSignIn or signInUser until saveOrUpdateToken writes it as User_token.
     */
    private String fcmToken;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the L makes the product a long.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameSettings = new AppPreferences(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        gameSettings.saveDeviceInfo(displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.density);
        Log.e("kdjhfskdfsdf", "device density " + density);

        // Sign-in runs in the background; the first screen below is shown without waiting for it.
        initFirebase();
        // The subscription to the "global" topic is asked for on every creation of this activity.
        FirebaseMessaging.getInstance().subscribeToTopic("global")
                .addOnCompleteListener(new TopicSubscribeSuccessListener(this))
                .addOnFailureListener(new TopicSubscribeFailureListener(this));

        Intent intent = getIntent();
        // The store extra is checked first, so it wins when both are set; neither screen gets the
        // winner or daily reward dialog.
        if (intent.getBooleanExtra("is_launch_store", false)) {
            switchScreen(new StoreShopFragment(), "store", "store");
        } else if (intent.getBooleanExtra("is_launch_upgrade", false)) {
            switchScreen(new GunUpgradeFragment(), "ammunation", "ammunation");
        } else {
            switchScreen(new HomeFragment(), "home", "home");
            // A tap on the championship winner notification opens the home with the winner shown.
            if (intent.hasExtra("winner_image")) {
                showWinnerDialog(intent.getStringExtra("winner_image"));
            } else {
                checkDailyReward();
            }
        }
    }

    /**
     * Shows the fragment in place of the current one. The back key is handled by onBackPressed,
     * not by a back stack, so backStackName is not used.
     */
    public void switchScreen(Fragment fragment, String tag, String backStackName) {
        currentFragment = fragment;
        // commitAllowingStateLoss lets a switch after onSaveInstanceState go through instead of
        // throwing; such a switch can be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setEndless(boolean isEndless) {
        this.isEndless = isEndless;
    }

    /**
     * With loading set, the game loading screen is shown (it starts the game and finishes this
     * activity); on the home screen the exit dialog is shown; on any other screen the home screen
     * comes back.
     */
    @Override
    public void onBackPressed() {
        if (loading) {
            // Cleared first, so the next back press gets the normal handling.
            loading = false;
            switchScreen(new GameLoadingFragment(isEndless), "game_loading", "game_loading");
        } else if (currentFragment instanceof HomeFragment) {
            showExitDialog();
        } else {
            switchScreen(new HomeFragment(), "home", "home");
        }
    }

    /**
     * Public because the settings' music options call it to apply a changed music setting at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        Intent music = new Intent(this, DartMusicService.class);
        // The setting is read on every resume, so a change made elsewhere applies when this
        // activity comes back.
        if (gameSettings.getMusicOnOff() == GameConfig.settingOn) {
            startService(music);
        } else {
            stopService(music);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The music stops on every pause, including when a game screen or another app comes in
        // front.
        stopService(new Intent(this, DartMusicService.class));
    }

    /**
     * The store's purchase (1003) and the image cropper (203) are started on this activity, so
     * their results arrive here and go on to the fragment shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // currentFragment is only null before the first switchScreen, which every branch of
        // onCreate calls.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Signs the player in: the instance id token comes first (InstanceIdListener), then the account
     * is created or, when it exists, signed in to, and the token is saved on the user document.
     */
    public void initFirebase() {
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new InstanceIdListener(this));
    }

    /**
     * The id of this install: the one stored before, or a new random one, for which a random
     * password of this install is stored too.
     */
    String getOrCreateUniqueId() {
        String uniqueId = gameSettings.getUniqueUser();
        // An empty stored id means no id yet; the password is replaced only when a new id is made,
        // so an existing id keeps its password.
        if (uniqueId.length() == 0) {
            // A UUID with its four dashes taken out: 32 hex characters.
            uniqueId = UUID.randomUUID().toString().replace("-", "");
            gameSettings.setUserPassword(UUID.randomUUID().toString());
        }
        return uniqueId;
    }

    void registerOrSignIn(String email, String password, String token) {
        fcmToken = token;
        // The account is created first; EmailInUseFailureListener gets the failure together with
        // the password and token.
        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new UserCreatedListener(this, email))
                .addOnFailureListener(new EmailInUseFailureListener(this, email, password, token));
    }

    void signInUser(String email, String password, String token) {
        fcmToken = token;
        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new AuthResultListener(this, email));
    }

    /**
     * Saves the login e-mail and the messaging token on Users/uid, then reads the document back
     * into the preferences (restoreUserProfile).
     */
    void saveOrUpdateToken(String email) {
        String uid = auth.getUid();
        HashMap<String, Object> userDetails = new HashMap<>();
        userDetails.put("User_id", uid);
        userDetails.put("User_email", email);
        userDetails.put("User_token", fcmToken);
        DocumentReference userDocument = firestore.collection("Users").document(uid);
        // SetOptions.merge keeps fields not in this map, such as User_name and User_image, on an
        // existing document.
        userDocument.set(userDetails, SetOptions.merge())
                .addOnCompleteListener(new LoginSuccessListener(this))
                .addOnFailureListener(new LoginFailureListener(this));
        // The read is not chained to the write's completion; both are started here.
        userDocument.get().addOnCompleteListener(new UserDataListener(this, uid));
    }

    /**
     * The login keeps only the uid (LoginSuccessListener), so the name and picture saved on the
     * user document are put back into the preferences.
     */
    void restoreUserProfile(DocumentSnapshot userDocument, String uid) {
        Log.e("sdfjdkslff", "user data of " + uid);
        // A missing document or field leaves the value stored in the preferences as it is.
        if (userDocument.exists()) {
            if (userDocument.contains("User_name")) {
                gameSettings.setUserName(userDocument.getString("User_name"));
            }
            if (userDocument.contains("User_image")) {
                gameSettings.setUserProfilePic(userDocument.getString("User_image"));
            }
        }
    }

    /**
     * One reward a day from the day after the first start: the number of whole days since the
     * first start is the reward's index, and the collected value (default 1) is the next index
     * that may be collected. The reward is 100 coins, the amount the home screen's coin dialog
     * shows.
     */
    private void checkDailyReward() {
        long now = System.currentTimeMillis();
        // 0 means no first start is stored; the first start becomes now, so day is 0.
        if (gameSettings.getFirstDayAppOpenTime() == 0) {
            gameSettings.setFirstDayAppOpenTime(now);
        }
        // Integer division counts whole days: 36 hours after the first start is 129,600,000 /
        // 86,400,000 = day 1.
        int day = (int) ((now - gameSettings.getFirstDayAppOpenTime()) / DAY_MILLIS);
        // Missed days are not made up: with collected 2 and day 5, a single reward is offered, for
        // index 5.
        if (day >= gameSettings.getUserDailyRewardCollected()) {
            showDailyRewardDialog(100, day);
        }
    }

    private void showDailyRewardDialog(int amount, int dayIndex) {
        View view = LayoutInflater.from(this).inflate(R.layout.coin_double_dialog, null);
        ((TextView) view.findViewById(R.id.coin_text)).setText("" + amount);
        AlertDialog dialog = showCoinDialog(view);
        view.findViewById(R.id.collect_coin).setOnClickListener(new DialogOptionClickListener(this, false, amount, dayIndex, dialog));
    }

    private void showWinnerDialog(String winnerImage) {
        View view = LayoutInflater.from(this).inflate(R.layout.coin_double_dialog, null);
        // The winner dialog reuses the coin layout, with the winner's picture in the coin image
        // and the placeholder until it loads.
        Glide.with(this).load(winnerImage).placeholder(R.drawable.player_image_place_holder).into((ImageView) view.findViewById(R.id.coin_img));
        ((TextView) view.findViewById(R.id.coin_text)).setText("Championship winner");
        AlertDialog dialog = showCoinDialog(view);
        view.findViewById(R.id.collect_coin).setOnClickListener(new DialogDismissClickListener(this, dialog));
    }

    /**
     * Shows the coin_double_dialog view, not cancelable, with its sun rays turning.
     */
    private AlertDialog showCoinDialog(View view) {
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The transparent window background lets only the layout's own shape show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        // Started before show; the rotation runs once the view is on screen.
        startSunRays((ImageView) view.findViewById(R.id.sun_rays));
        dialog.show();
        return dialog;
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.game_exit_dialog, null);
        RelativeLayout exitGame = view.findViewById(R.id.exit_game);
        View cancelExit = view.findViewById(R.id.cancel_exit);
        // The layout keeps the cancel button hidden for the game screens that share it.
        cancelExit.setVisibility(View.VISIBLE);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitGame.setOnClickListener(new DialogExitClickListener(this, dialog));
        cancelExit.setOnClickListener(new DialogCancelClickListener(this, dialog));
        dialog.show();
    }

    private void startSunRays(ImageView sunRays) {
        // The pivot is 0.5 of the view's own width and height, so it turns about its center: one
        // turn in 5000 ms, without end, at constant speed.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(rotate);
    }
}
