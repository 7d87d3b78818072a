/*
 * Runs one single-player level of a tilt-and-tap dart game, and also the tutorial and an endless
 * mode. onCreate wires up views, preferences, ads and screen metrics, then calls loadCurrentLevel.
 * That method builds the ordered target list puzzleBalls and the id list puzzleColors, and
 * startGame hands both to GameView, starts the music and registers the accelerometer. Public
 * callbacks such as onBallHit and onScoreChanged move the target index forward and post counter
 * updates to the UI thread. Pause, info, game-over, gun and level-complete dialogs pause play and
 * set isDialogShowing, which onResume checks before resuming. The static isPlaying, currentLevel
 * and tutorialStep fields can be read from outside the class.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.Activities.GameLastCreaditScreen;
import com.cyretor.fauji_game.Activities.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import me.itangqi.waveloadingview.WaveLoadingView;

public class NewGameActivity extends AppCompatActivity implements SensorEventListener, MediaPlayer.OnErrorListener, RewardedVideoAdListener {
    /**
     * True while play is live. startGame, resumeAfterPause and resumeAfterVideoAd set it, and
     * onPause and the dialog methods clear it. onSensorChanged steers the staff only while it is
     * true.
     */
    public static boolean isPlaying;
    /**
     * Defaults to 1, but loadCurrentLevel overwrites it from the intent or the saved progress.
     * Level completion, star saving, coin maths and the season bucket all read it.
     */
    public static int currentLevel = 1;
    /**
     * Set to 1 only when the tutorial runs. advanceTutorial then walks it through 2, 3, 4 and 5,
     * and any other value makes advanceTutorial do nothing.
     */
    public static int tutorialStep;
    /**
     * The ordered targets the player must clear, shown in the horizontal recycler. Only the entry
     * at currentBallIndex is meant to be active, and the first ball is created active.
     */
    private final ArrayList<com.cyretor.fauji_game.model.Ball> puzzleBalls = new ArrayList<>();
    private ProgressBar throwPowerBar;
    /**
     * Stays -1 until startGame sets it to 0. onBallHit moves it to the next index, and after the
     * last ball it equals puzzleBalls.size(), which is why reads of it are guarded by a size
     * check.
     */
    private int currentBallIndex = -1;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private RelativeLayout loadingScreen;
    private RecyclerView puzzleBallsRecycler;
    private com.cyretor.fauji_game.adapter.SingleBallAdapter ballAdapter;
    private int screenWidth;
    private int screenHeight;
    private GameView gameView;
    private boolean isEndless;
    private SensorManager sensorManager;
    /**
     * Ball ids handed to gameView.startGame. The level or endless generator fills it first, and
     * each target id is then inserted at a random position, so the targets are mixed among the
     * distractor ids.
     */
    public ArrayList<Integer> puzzleColors = new ArrayList<>();
    /**
     * Hit count per ball id, taken from the level string or the tutorial. Because it is keyed by
     * id, a colour that appears twice in a level keeps only the later count.
     */
    public HashMap<Integer, Integer> ballHitCounts = new HashMap<>();
    private ImageView backImage;
    TextView diamondCountText;
    TextView coinCountText;
    private TextView tutorialPuzzleText;
    private TextView tutorialPowerText;
    private TextView lastTutorialText;
    private ImageView tutorialPuzzleImage;
    private ImageView helpPuzzleImage;
    private ImageView tutorialPowerImage;
    private ImageView tutorialImage;
    private TextView tutorialText;
    RelativeLayout tutorialLayout;
    TextView userScoreText;
    private RelativeLayout pauseButton;
    com.cyretor.fauji_game.AppPreferences gameProgress;
    WaveLoadingView waveLoadingView;
    /**
     * Percentage points per missed ball. For a level it is 100 / ballCount in integer maths, so
     * ballCount 8 gives 12 and three misses read as 36 percent. Endless mode uses 12 and the
     * tutorial uses 1.
     */
    int progressMultiplier = 1;
    /**
     * Multiplied by progressMultiplier to get the miss percentage that sets stars and the wave
     * gauge. resumeAfterVideoAd lowers it by 5, down to no less than zero.
     */
    int missedBalls = 0;
    /**
     * Subtracted from score before the end-of-level coin bonus is worked out.
     */
    int normalizedOffset = 0;
    /**
     * Added on top of the score-based coins when the level-complete dialog credits the player.
     */
    int bonusCoins = 0;
    /**
     * Credited to the stored diamond balance when the level-complete dialog opens. The diamond row
     * is hidden when this is 0.
     */
    int bonusDiamonds = 0;
    /**
     * A value of 0 means no level was passed in, so loadCurrentLevel falls back to the saved user
     * level.
     */
    private int startLevelFromIntent = 0;
    /**
     * Text shown by the level info dialog. Levels append one "* hit N colour balls" line per
     * target, and the tutorial replaces it with instructions.
     */
    private String hitLog = "";
    /**
     * Stars already recorded for this level. A replay writes to the database only when it earns
     * more than this.
     */
    private int savedStars = 0;
    /**
     * Counts misses reported through onDartMissed. In this class it only feeds the log.
     */
    private int dartMissCount = 0;
    private MediaPlayer completedLevelSound;
    /**
     * Set on the first exitToMainMenu call so that a second tap cannot release resources or start
     * MainActivity twice.
     */
    private boolean isExiting = false;
    /**
     * Ball id to ARGB colour. Filled in initBallColors and passed to GameView and to every Ball
     * created.
     */
    private HashMap<Integer, Integer> ballColorMap = new HashMap<>();
    /**
     * Maps the short colour keys used in level strings to ball ids. For example "4-R" becomes id
     * redBall with 4 hits.
     */
    private HashMap<String, Integer> ballNameToId = new HashMap<>();
    /**
     * Power-up item index 0 to 9 mapped to its drawable, passed to GameView at start.
     */
    private HashMap<Integer, Integer> ballIconMap = new HashMap<>();

    /**
     * Scans entries in the map's iteration order and returns the first key whose value equals the
     * given one, or null when none matches. With a HashMap, which key wins among duplicate values
     * is not defined. generateRandomPuzzle uses it to turn a random ball id back into its colour
     * key.
     */
    private <K, V> K findKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Maps a ball id to the label used in the hit list, e.g. "red balls". An id matching no
     * ball constant still returns " balls".
     */
    private String getBallColorName(Integer id) {
        // Unboxing throws NullPointerException if id is null, for instance when a level string
        // carries a key missing from ballNameToId.
        int ballId = id;
        String result = "";
        if (ballId == com.cyretor.fauji_game.GameConfig.redBall) {
            result += "red";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.greenBall) {
            result += "green";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.purpleBall) {
            result += "purple";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.yellowBall) {
            result += "yellow";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.blueBall) {
            result += "blue";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.orangeBall) {
            result += "orange";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.pinkBall) {
            result += "pink";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.cyanBall) {
            result += "cyan";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.darkGreenBall) {
            result += "dark green";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.indigoBall) {
            result += "indigo";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.brownBall) {
            result += "brown";
        } else if (ballId == com.cyretor.fauji_game.GameConfig.blueGreyBall) {
            result += "blue grey";
        }
        return result + " balls";
    }

    /**
     * Advances the target list after a dart hits ball ballPosition with hitsRemaining hits still
     * needed. A positive count only refreshes the hit badge. A count of zero on a ball not yet
     * completed marks it done, activates and scrolls to the next one, and tells GameView the new
     * target. A ball already completed is ignored. Example with 3 targets: a hit on position 2
     * with 0 left marks the level complete, marks ball 2 done, and sets currentBallIndex to 3, so
     * no new target is sent.
     */
    public void onBallHit(int ballPosition, int hitsRemaining) {
        Log.e("skdfsfshskd", "this is current ball hit count " + hitsRemaining);
        Log.e("skdfsfshskd", "this is position " + ballPosition);
        Log.e("skdfsfshskd", "Puzzle list size " + puzzleBalls.size());

        // Validate ball index first
        if (ballPosition >= puzzleBalls.size()) {
            // Beyond the puzzle: finish the level if it is already marked as finished
            if (levelFinished) {
                gameView.markLevelCompleted();
                pauseMusic();
                // new Handler() binds to the calling thread's looper, so UiThreadRunnable runs 500
                // ms later on that thread.
                new Handler().postDelayed(
                        new UiThreadRunnable(this),
                        500L
                );
            }
            return;
        }

        if (hitsRemaining > 0) {
            // Ball still has hits left, just update UI
            puzzleBalls.get(currentBallIndex).setHitsLeft(hitsRemaining);
            ballAdapter.notifyItemChanged(ballPosition);

        } else if (!puzzleBalls.get(ballPosition).isCompleted()) {
            // Ball is fully destroyed – advance
            if (ballPosition == puzzleBalls.size() - 1) {
                // Last ball destroyed – mark level completed
                gameView.markLevelCompleted();
                pauseMusic();
                runOnUiThread(new DelayedPostRunnable(this));

            }

            // Mark current ball completed
            puzzleBalls.get(ballPosition).setCompleted(true);
            // A cleared ball stays in the list so the row keeps showing it as completed, but it is
            // no longer the active target.
            puzzleBalls.get(ballPosition).setActive(false); // keep visible, not active
            ballAdapter.notifyItemChanged(ballPosition);

            // Advance to next ball if exists
            int nextIndex = ballPosition + 1;
            if (puzzleBalls.size() > nextIndex) {
                puzzleBalls.get(nextIndex).setActive(true);
                ballAdapter.notifyItemChanged(nextIndex);
                puzzleBallsRecycler.smoothScrollToPosition(nextIndex);
            }

            // This can become equal to size after the last ball, and the guard below then skips
            // setTargetBall, which would otherwise index past the end.
            currentBallIndex = nextIndex;

            if (currentBallIndex < puzzleBalls.size())
                gameView.setTargetBall(puzzleBalls.get(currentBallIndex).getBallId(), puzzleBalls.get(currentBallIndex).getHitsLeft(), nextIndex);
        }
    }


    /**
     * Each of these four callbacks wraps its value in a small runnable and posts it with
     * runOnUiThread, so callers on other threads never touch views directly.
     */
    public void onCoinsChanged(int coins) {
        runOnUiThread(
                new CoinCountUpdater(this, coins)
        );
    }


    public void onDiamondsChanged(int diamonds) {
        runOnUiThread(
                new DiamondCountUpdater(this, diamonds)
        );
    }


    public void onMissedBallsChanged(int missed) {
        runOnUiThread(
                new ProgressRunnable(this, missed)
        );
    }


    public void onScoreChanged(int score) {
        runOnUiThread(
                new ScoreTextTask(this, score)
        );
    }

    /**
     * Builds three lookup tables from scratch: colour key to ball id for parsing level strings,
     * ball id to display colour, and power-up index to icon. onCreate calls it before
     * loadCurrentLevel, which needs all three. restartLevel and goToLastCreditScreen clear and
     * null these maps, so nothing may use them after those calls.
     */
    public void initBallColors() {
        Log.e("kjhfkjsdfdfs", "this is set ball and its color ");
        ballColorMap = new HashMap<>();
        ballNameToId = new HashMap<>();
        ballIconMap = new HashMap<>();

        ballNameToId.put("R", com.cyretor.fauji_game.GameConfig.redBall);
        ballNameToId.put("G", com.cyretor.fauji_game.GameConfig.greenBall);
        ballNameToId.put("PU", com.cyretor.fauji_game.GameConfig.purpleBall);
        ballNameToId.put("Y", com.cyretor.fauji_game.GameConfig.yellowBall);
        ballNameToId.put("B", com.cyretor.fauji_game.GameConfig.blueBall);
        ballNameToId.put("O", com.cyretor.fauji_game.GameConfig.orangeBall);
        ballNameToId.put("P", com.cyretor.fauji_game.GameConfig.pinkBall);
        ballNameToId.put("C", com.cyretor.fauji_game.GameConfig.cyanBall);
        ballNameToId.put("DGR", com.cyretor.fauji_game.GameConfig.darkGreenBall);
        ballNameToId.put("I", com.cyretor.fauji_game.GameConfig.indigoBall);
        ballNameToId.put("BRO", com.cyretor.fauji_game.GameConfig.brownBall);
        ballNameToId.put("BGRY", com.cyretor.fauji_game.GameConfig.blueGreyBall);

        ballColorMap.put(com.cyretor.fauji_game.GameConfig.redBall, Color.RED);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.greenBall, 0xFF9AFB1D);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.purpleBall, 0xFF8103FF);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.yellowBall, 0xFFFFEB3E);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.blueBall, 0xFF000CFF);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.orangeBall, 0xFFFBA082);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.pinkBall, 0xFFF600FE);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.cyanBall, 0xFF00FFF7);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.darkGreenBall, 0xFF4EAF52);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.indigoBall, 0xFF2399F8);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.brownBall, 0xFF9D4638);
        ballColorMap.put(com.cyretor.fauji_game.GameConfig.blueGreyBall, 0xFFB88DFE);

        ballIconMap.put(6, com.cyretor.fauji_game.R.drawable.sword);
        ballIconMap.put(0, com.cyretor.fauji_game.R.drawable.extra_item_staff_shrink);
        ballIconMap.put(1, com.cyretor.fauji_game.R.drawable.extra_item_staff_grow);
        ballIconMap.put(4, com.cyretor.fauji_game.R.drawable.extra_item_speed_fast);
        ballIconMap.put(5, com.cyretor.fauji_game.R.drawable.extra_item_speed_slow);
        ballIconMap.put(2, com.cyretor.fauji_game.R.drawable.coin);
        ballIconMap.put(3, com.cyretor.fauji_game.R.drawable.gem_diamond);
        ballIconMap.put(7, com.cyretor.fauji_game.R.drawable.extra_item_wave_stop);
        ballIconMap.put(9, com.cyretor.fauji_game.R.drawable.extra_item_explode_same_bubble);
        ballIconMap.put(8, com.cyretor.fauji_game.R.drawable.extra_item_explode_all_bubble);


    }

    /**
     * Shows how many darts are ready on a bar whose maximum is 30. If any of the three darts is
     * still loaded, the passed value is ignored and each unfired dart counts 10. Example: centre
     * and right unfired, left fired gives 20. The caller's value is used only when all three are
     * fired.
     */
    public void updateThrowPower(int progress) {
        Log.e("kjhkjdsdfsd", "updating the throw power " + progress);
        Log.e("sdsfsfsdfsf", " is_DartCenterDartFired " + GameView.centerDartFired + " is_DartLeftDartFired " + GameView.leftDartFired + " is_DartRightDartFired " + GameView.rightDartFired);
        if (!GameView.centerDartFired || !GameView.leftDartFired || !GameView.rightDartFired) {
            progress = 0;
            if (!GameView.centerDartFired) {
                progress = 10;
            }
            if (!GameView.leftDartFired) {
                progress += 10;
            }
            if (!GameView.rightDartFired) {
                progress += 10;
            }

            Log.e("sdsfsfsdfsf", " is_DartCenterDartFired " + GameView.centerDartFired + " is_DartLeftDartFired " + GameView.leftDartFired + " is_DartRightDartFired " + GameView.rightDartFired);
            Log.e("sdsfsfsdfsf", " progress  " + progress);

        }
        throwPowerBar.setProgress(progress);
    }

    /**
     * Music plays only when the stored setting equals GameConfig.settingOn. That constant
     * serves as the "music on" value throughout this class.
     */
    public void startMenuMusic() {
        Log.e("sdfjskfsfs", "startMusic the music");
        if (gameProgress.getMusicOnOff() == com.cyretor.fauji_game.GameConfig.settingOn) {
            try {
                // If create fails it returns null. The following call on null then throws, and the
                // catch below logs it, leaving music off.
                musicPlayer = MediaPlayer.create(NewGameActivity.this, com.cyretor.fauji_game.R.raw.game_menu_theme);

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
     * Steps the tutorial overlay forward one panel per call: the tap hint, then the power bar,
     * then the puzzle strip, then the closing text. Reaching step 4 also stores the tutorial as
     * done, so later launches skip it in loadCurrentLevel.
     */
    public void advanceTutorial() {
        if (tutorialStep == 1) {
            tutorialStep++;
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialImage.setImageResource(com.cyretor.fauji_game.R.drawable.ic_tap);
            tutorialText.setText("Touch on the bottom of the screen to fire the dart.");

        } else if (tutorialStep == 2) {
            tutorialStep++;
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialImage.setVisibility(View.GONE);
            tutorialText.setVisibility(View.GONE);
            tutorialPowerImage.setVisibility(View.VISIBLE);
            tutorialPowerText.setVisibility(View.VISIBLE);
        } else if (tutorialStep == 3) {
            tutorialStep++;
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialImage.setVisibility(View.GONE);
            tutorialText.setVisibility(View.GONE);
            tutorialPowerImage.setVisibility(View.GONE);
            tutorialPowerText.setVisibility(View.GONE);
            tutorialPuzzleImage.setVisibility(View.VISIBLE);
            tutorialPuzzleText.setVisibility(View.VISIBLE);

        } else if (tutorialStep == 4) {
            tutorialStep++;
            tutorialLayout.setVisibility(View.VISIBLE);
            tutorialImage.setVisibility(View.GONE);
            tutorialText.setVisibility(View.GONE);
            tutorialPowerImage.setVisibility(View.GONE);
            tutorialPowerText.setVisibility(View.GONE);
            tutorialPuzzleImage.setVisibility(View.GONE);
            tutorialPuzzleText.setVisibility(View.GONE);
            lastTutorialText.setVisibility(View.VISIBLE);
            gameProgress.setTutorialDone(true);
        }

    }

    /**
     * Only counts and logs the miss. Star and game-over maths use missedBalls, not this counter.
     */
    public void onDartMissed() {
        dartMissCount++;
        Log.e("jjksdfsdf", "Dart miss number " + dartMissCount);
    }


    /**
     * Required by SensorEventListener. Accuracy changes need no handling here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Back never leaves the level directly. It opens the pause dialog, which pauses the game
     * first.
     */
    @Override
    public void onBackPressed() {
        showPauseDialog(NewGameActivity.this);
    }

    /**
     * The order matters. All views and the adapter must exist, and the intent extras must be read,
     * before loadCurrentLevel, which uses tutorialLayout, waveLoadingView, ballAdapter,
     * startLevelFromIntent and isEndless and then starts play.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyretor.fauji_game.R.layout.activity_new_game);

        gameView = findViewById(com.cyretor.fauji_game.R.id.dart_game_view);
        gameProgress = new com.cyretor.fauji_game.AppPreferences(this);
        initBallColors();

        completedLevelSound = MediaPlayer.create(this, com.cyretor.fauji_game.R.raw.completed_level);

        // Initialises the ads library with the app id string before any ad object is created.
        MobileAds.initialize(this, getString(com.cyretor.fauji_game.R.string.google_app_id));

        // The rewarded ad is loaded even for ad-free users, because the game-over video retry and
        // the coin-double button only appear once it reports isLoaded.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
        adView = findViewById(com.cyretor.fauji_game.R.id.adView);
        // Ad-free users get no interstitial and no banner, and interstitialAd stays null.
        // exitToMainMenu touches it only when not ad-free.
        if (!gameProgress.isAdFree()) {
            Log.e("kjdfsdfkdsfd", "initializing the interstitial ads");
            interstitialAd = new InterstitialAd(NewGameActivity.this);
            interstitialAd.setAdUnitId(getString(com.cyretor.fauji_game.R.string.google_game_exit_interstital_video_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            MobileAds.initialize(this,
                    new DartGameAdsInitListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        // Only a tap on a specific level supplies this. Otherwise startLevelFromIntent stays 0 and
        // the saved level is used.
        if (getIntent().hasExtra("clicked_level")) {
            startLevelFromIntent = getIntent().getIntExtra("clicked_level", 1);
        }

        if (getIntent().hasExtra("start_end_less")) {
            isEndless = getIntent().getBooleanExtra("start_end_less", false);
        }
        loadingScreen = findViewById(com.cyretor.fauji_game.R.id.loading_screen);
        puzzleBallsRecycler = findViewById(com.cyretor.fauji_game.R.id.puzzle_balls);
        backImage = findViewById(com.cyretor.fauji_game.R.id.back_image);
        backImage.setImageResource(com.cyretor.fauji_game.R.drawable.back_home);
        diamondCountText = findViewById(com.cyretor.fauji_game.R.id.diamond_count);
        coinCountText = findViewById(com.cyretor.fauji_game.R.id.coin_count);
        lastTutorialText = findViewById(com.cyretor.fauji_game.R.id.last_tutorial);
        tutorialPuzzleImage = findViewById(com.cyretor.fauji_game.R.id.tutorial_puzzle_image);
        tutorialPuzzleText = findViewById(com.cyretor.fauji_game.R.id.tutorial_puzzle_text);
        tutorialPowerImage = findViewById(com.cyretor.fauji_game.R.id.tutorial_power_image);
        tutorialPowerText = findViewById(com.cyretor.fauji_game.R.id.tutorial_power_text);
        tutorialText = findViewById(com.cyretor.fauji_game.R.id.tutorial_text);
        tutorialImage = findViewById(com.cyretor.fauji_game.R.id.tutorial_image);
        tutorialLayout = findViewById(com.cyretor.fauji_game.R.id.tutorial_layout);
        helpPuzzleImage = findViewById(com.cyretor.fauji_game.R.id.help_puzzle);
        pauseButton = findViewById(com.cyretor.fauji_game.R.id.pause_button);
        userScoreText = findViewById(com.cyretor.fauji_game.R.id.user_score);
        // A fixed-size recycler with 20 cached item views avoids rebinding while the short target
        // strip scrolls.
        puzzleBallsRecycler.setHasFixedSize(true);
        puzzleBallsRecycler.setItemViewCacheSize(20);

        ballAdapter = new com.cyretor.fauji_game.adapter.SingleBallAdapter(this, puzzleBalls);
        puzzleBallsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        puzzleBallsRecycler.setAdapter(ballAdapter);
        waveLoadingView = findViewById(com.cyretor.fauji_game.R.id.waveLoadingView);
        throwPowerBar = findViewById(com.cyretor.fauji_game.R.id.throw_power);
        gameProgress = new com.cyretor.fauji_game.AppPreferences(NewGameActivity.this);
        // A maximum of 30 matches updateThrowPower's 10 points for each of three darts, and the
        // bar starts full.
        throwPowerBar.setMax(30);
        throwPowerBar.setProgress(30);

        // Density is saved in preferences and copied into the static MainActivity.density so that
        // other screens can read it.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        gameProgress.setUserDeviceDensity(metrics.density);
        MainActivity.density = metrics.density;
        // Get screen size
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Display.getSize reports the area usable by the app, which can exclude system
        // decorations.
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        // The stored steering choice is copied into a static on NewDualGameActivity, so it is
        // shared with that screen's code.
        NewDualGameActivity.steeringMode = gameProgress.getStaffSteering();
        setClickListeners();
        loadCurrentLevel();
    }

    /**
     * Attaches the three click listeners. Each receives this activity and calls back into it from
     * its own class.
     */
    private void setClickListeners() {
        tutorialLayout.setOnClickListener(new TutorialClickListener(this));
        pauseButton.setOnClickListener(new LevelInfoClickListener(this));
        helpPuzzleImage.setOnClickListener(new PauseClickListener(this));
    }

    /**
     * The sensor and both players are released here. Setting musicPlayer to null in the finally
     * block lets later null checks treat it as gone even if stop or release throws.
     */
    @Override
    protected void onDestroy() {
        // The static-like mode flag is reset so a later launch without the extra does not inherit
        // endless mode.
        isEndless = false;
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
        if (musicPlayer != null) {
            try {
                musicPlayer.stop();
                musicPlayer.release();
            } finally {
                musicPlayer = null;
            }
        }
        if (completedLevelSound != null) {
            completedLevelSound.release();
        }

        super.onDestroy();
        // Only a hint to the runtime. Collection is not guaranteed to happen.
        Runtime.getRuntime().gc();
    }

    /**
     * Releases the level or menu player after a playback error, but only when the music setting is
     * on. Returning false in both branches tells MediaPlayer the error was not handled, so its
     * completion listener, if any, is then called.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (gameProgress.getMusicOnOff() == com.cyretor.fauji_game.GameConfig.settingOn) {
            Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
            if (musicPlayer != null) {
                try {
                    musicPlayer.stop();
                    musicPlayer.release();
                } finally {
                    musicPlayer = null;
                }
            }

            return false;
        }
        return false;
    }

    /**
     * Leaves the level for the main menu once, guarded by isExiting. It clears hit counts and play
     * state, frees GameView's resources and the sensor, starts MainActivity and finishes. An
     * interstitial is shown afterwards only for non-ad-free users whose ad has finished loading.
     */
    final void exitToMainMenu() {
        if (isExiting)
            return;
        isExiting = true;
        ballHitCounts.clear();
        isPlaying = false;

        if (gameView != null) {
            gameView.releaseResources();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        System.gc();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        if (!gameProgress.isAdFree()) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.e("kjdsfsfsdf", "ad is not loaded ");
            }
        }
    }

    /**
     * Pauses music and the game loop and stops steering. Dialog methods also call this directly,
     * so it can run more than once in a row. pauseMusic only pauses a player that is actually
     * playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pauseMusic();
        if (gameView != null) {
            gameView.pause();
        } else {
            Log.e("ksdfhsdfdfs", "game view is null ");
        }
        isPlaying = false;
    }

    /**
     * Two paths. When rewarded coins are pending, they are credited to the stored balance, the
     * count is zeroed and the coin dialog opens, and the game stays paused. Otherwise play resumes
     * only if no dialog is open, and music is restarted or released to match the setting.
     */
    @Override
    protected void onResume() {
        if (pendingCoins > 0) {
            gameProgress.setUserObtainCoin(gameProgress.getUserObtainCoin() + pendingCoins);
            pendingCoins = 0;
            showCoinDoubleDialog(NewGameActivity.this);

        } else {
            if (!isDialogShowing) {
                /**
                 * Resume the gameView and set the playing flag to true
                 */
                gameView.resume();
                isPlaying = true;

                if (pendingCoins == 0) {
                    /**
                     * checking if music is enabled or not
                     */
                    if (gameProgress.getMusicOnOff() == com.cyretor.fauji_game.GameConfig.settingOn) {
                        /**
                         * Check if music player object is null or not
                         */

                        if (musicPlayer != null) {
                            /**
                             * Start background music
                             */
                            if (!musicPlayer.isPlaying())
                                musicPlayer.start();
                        } else {
                            /**
                             * If media player is not initialized then first initialize and start playing
                             */
                            startMenuMusic();
                        }
                    } else {
                        if (musicPlayer != null) {
                            try {
                                musicPlayer.stop();
                                musicPlayer.release();
                            } finally {
                                musicPlayer = null;
                            }
                        }
                    }
                }
            }
        }
        super.onResume();
    }


    /**
     * Announces a gun earned for finishing the level. It loads the gun image from assets at
     * image/<gunKey>.png and ignores a read failure apart from a log line. A jackpot flag of 1
     * shows "Jackpot!!" with a Select button and no price. Otherwise it shows Purchase with the
     * diamond price if above 0, else the coin price if above 0. The dialog cannot be cancelled, so
     * the player must use one of its three buttons.
     */
    private void showGunWonDialog(Activity activity, com.cyretor.fauji_game.model.Gun gun) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View gunWonDialogView = layoutInflater.inflate(com.cyretor.fauji_game.R.layout.gun_won_dialog, null);

        RelativeLayout dialogLayout = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.dialog_layout);
        ImageView closeDialog = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.close_dialog);
        TextView dialogHeading = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.dialog_heading);
        LinearLayout scoreLayout = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.score_result);
        RelativeLayout earnGunLayout = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.staff_layout);
        ImageView sunRay = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.sun_rays);
        ImageView staffImage = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.staff_image);
        TextView gunName = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.gun_name);
        TextView gunUnlockInfo = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.gun_status);
        LinearLayout currencyLayout = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.purchase_currency_layout);
        TextView currencyAmount = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.purchase_amount);
        ImageView currencyImage = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.currency_image);
        RelativeLayout nextLevelBtn = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.next_level_btn);
        TextView nextBtnText = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.gun_select_purchase_text);
        RelativeLayout skipBtn = gunWonDialogView.findViewById(com.cyretor.fauji_game.R.id.skip_to_result);

        AssetManager assetManager = activity.getAssets();
        try {
            InputStream is = assetManager.open("image/" + gun.getGunKey() + ".png");
            staffImage.setImageBitmap(BitmapFactory.decodeStream(is));
            is.close();
        } catch (IOException e) {
            Log.e("ksdfsfsjdkfsjf", " Exception is " + e.getMessage());
        }

        // One full turn every 5 seconds around the view centre, repeated without end at constant
        // speed, makes the sun rays spin behind the prize.
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(5000); // Adjust speed
        rotation.setRepeatCount(Animation.INFINITE); // Repeat forever
        rotation.setInterpolator(new LinearInterpolator()); // Keep smooth rotation

        sunRay.startAnimation(rotation);

        dialogHeading.setText((gun.getJackpotFlag() == 1) ? "Jackpot!! " : "Unlocked!!");
        gunName.setText(gun.getDisplayName());
        if (gun.getJackpotFlag() == 1) {
            currencyLayout.setVisibility(View.GONE);
            nextBtnText.setText("Select");
        } else {
            nextBtnText.setText("Purchase");
            currencyLayout.setVisibility(View.VISIBLE);
            if (gun.getDiamondPrice() > 0) {
                currencyAmount.setText("" + gun.getDiamondPrice());
                currencyImage.setImageResource(com.cyretor.fauji_game.R.drawable.gem_diamond);
            } else if (gun.getCoinPrice() > 0) {
                currencyAmount.setText("" + gun.getCoinPrice());
                currencyImage.setImageResource(com.cyretor.fauji_game.R.drawable.coin);
            }
        }
        builder.setView(gunWonDialogView);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout supply the dialog's whole
        // visible shape.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);

        nextLevelBtn.setOnClickListener(new GunSelectListener(this, gun, dialog));
        closeDialog.setOnClickListener(new GunDialogCloseListener(this, dialog));

        skipBtn.setOnClickListener(new SkipToResultListener(this, dialog));
        dialog.show();


    }

    /**
     * Tells the player they lack currency. forDiamond picks the gem-pack or coin-pack picture. It
     * has one button that leads toward the store and one that only closes.
     */
    private void showCurrencyPurchaseDialog(Activity activity, boolean forDiamond) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View currencyDialogView = layoutInflater.inflate(com.cyretor.fauji_game.R.layout.currency_purchase_dialog, null);

        ImageView closeDialog = currencyDialogView.findViewById(com.cyretor.fauji_game.R.id.close_dialog);
        ImageView sunRay = currencyDialogView.findViewById(com.cyretor.fauji_game.R.id.sun_ray);
        ImageView currencyImage = currencyDialogView.findViewById(com.cyretor.fauji_game.R.id.icon_currency);
        RelativeLayout openStoreBtn = currencyDialogView.findViewById(com.cyretor.fauji_game.R.id.open_store);

        if (forDiamond)
            currencyImage.setImageResource(com.cyretor.fauji_game.R.drawable.gem__pack_6);
        else {
            currencyImage.setImageResource(com.cyretor.fauji_game.R.drawable.coin_pack_6);
        }
        builder.setView(currencyDialogView);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(5000); // Adjust speed
        rotation.setRepeatCount(Animation.INFINITE); // Repeat forever
        rotation.setInterpolator(new LinearInterpolator()); // Keep smooth rotation
        sunRay.startAnimation(rotation);

        openStoreBtn.setOnClickListener(new DismissAndShowListener(this, dialog));
        closeDialog.setOnClickListener(new DismissOnlyListener(this, dialog));
        dialog.show();
    }

    /**
     * Buys a locked gun, one whose unlocked flag is 0. A diamond price above 0 takes priority over
     * the coin price. The comparison is strict, so the balance must exceed the price: price 50
     * with 50 diamonds is not enough and opens the currency dialog, while 51 diamonds leaves 1 and
     * unlocks the gun.
     */
    void purchaseItem(com.cyretor.fauji_game.model.Gun gun) {
        if (gun.getUnlocked() == 0) {
            boolean showForDiamond = true;
            if (gun.getDiamondPrice() > 0) {
                if (gun.getDiamondPrice() < gameProgress.getUserObtainDiamond()) {
                    gameProgress.setUserObtainDiamond(gameProgress.getUserObtainDiamond() - gun.getDiamondPrice());
                    unlockItem(gun);
                } else {
                    showForDiamond = true;
                    showCurrencyPurchaseDialog(NewGameActivity.this, showForDiamond);
                }
            } else {
                showForDiamond = false;
                if (gun.getCoinPrice() < gameProgress.getUserObtainCoin()) {
                    gameProgress.setUserObtainCoin(gameProgress.getUserObtainCoin() - gun.getCoinPrice());
                    unlockItem(gun);
                } else {
                    showCurrencyPurchaseDialog(NewGameActivity.this, showForDiamond);
                }
            }

        }
    }

    /**
     * Marks the gun unlocked in the database by its key, then makes it the selected gun in
     * preferences, including dart image, ammo, arrow count and upgrade counters. It deducts
     * nothing, so the caller must charge first.
     */
    private void unlockItem(com.cyretor.fauji_game.model.Gun gun) {
        new com.cyretor.fauji_game.database.GameDatabase(NewGameActivity.this).updateGunUnlocked(gun.getGunKey(), 1);
        gameProgress.setSelectedGunId(gun.getGunId());
        gameProgress.setCurrentSelectedDart(gun.getArrowImageName(), gun.getAmmo());
        gameProgress.setCurrentSelectedGun(gun.getGunKey(), gun.getOpenLevel());
        gameProgress.setCurrentGunArrowCount(gun.getArrowCount());
        gameProgress.setArrowUpdateCount(gun.getArrowUpdateCount());
        gameProgress.setGunUpdateCount(gun.getGunUpdateCount());
    }

    /**
     * Selects a gun that needs no purchase. Unlike unlockItem it writes nothing to the database
     * and leaves the arrow count and upgrade counters as they were.
     */
    void applyItemSettings(com.cyretor.fauji_game.model.Gun selectedItem) {
        gameProgress.setSelectedGunId(selectedItem.getGunId());
        gameProgress.setCurrentSelectedDart(selectedItem.getArrowImageName(), selectedItem.getAmmo());
        gameProgress.setCurrentSelectedGun(selectedItem.getGunKey(), selectedItem.getOpenLevel());
    }

    /**
     * Shown by onResume after pending reward coins are credited. It plays the magic sound and
     * spins the rays, and its collect button gets a dismiss listener. It changes no balances
     * itself.
     */
    private void showCoinDoubleDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View coinDoubleDialogView = layoutInflater.inflate(com.cyretor.fauji_game.R.layout.coin_double_dialog, null);
        LinearLayout collectCoinBtn = coinDoubleDialogView.findViewById(com.cyretor.fauji_game.R.id.collect_coin);
        ImageView sunRay = coinDoubleDialogView.findViewById(com.cyretor.fauji_game.R.id.sun_rays);
        builder.setView(coinDoubleDialogView);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        com.cyretor.fauji_game.AppUtils.playMagicSound(NewGameActivity.this);
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(5000); // Adjust speed
        rotation.setRepeatCount(Animation.INFINITE); // Repeat forever
        rotation.setInterpolator(new LinearInterpolator()); // Keep smooth rotation

        sunRay.startAnimation(rotation);

        collectCoinBtn.setOnClickListener(new DismissListener(this, dialog));
        dialog.show();

    }

    /**
     * Marks a dialog as open before calling onPause. Because of that flag, a later system onResume
     * will not restart GameView underneath the dialog. Play resumes through the dialog's resume
     * listener, and the close button starts the menu. Any exception while building the dialog is
     * only logged, so the game can end up paused with no dialog on screen.
     */
    void showPauseDialog(Activity activity) {
        try {

            isPlaying = false;
            isDialogShowing = true;
            pauseMusic();
            onPause();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View pauseDialogView = layoutInflater.inflate(com.cyretor.fauji_game.R.layout.game_pause_dialog, null);

            RelativeLayout dialogLayout = pauseDialogView.findViewById(com.cyretor.fauji_game.R.id.dialog_layout);
            ImageView closeDialog = pauseDialogView.findViewById(com.cyretor.fauji_game.R.id.close_dialog);
            TextView dialogInfo = pauseDialogView.findViewById(com.cyretor.fauji_game.R.id.info_text);
            RelativeLayout playAgainBtn = pauseDialogView.findViewById(com.cyretor.fauji_game.R.id.play_again);
            ImageView refreshBtn = pauseDialogView.findViewById(com.cyretor.fauji_game.R.id.refresh);

            builder.setView(pauseDialogView);

            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);


            playAgainBtn.setOnClickListener(new PauseDialogResumeListener(this, dialog));
            closeDialog.setOnClickListener(new MenuStartListener(this));


            if (activity != null)
                dialog.show();
        } catch (Exception e) {
            Log.e("jhsdjfksf", "this is error " + e.getMessage());
        }


    }

    /**
     * Pauses the game the same way as the pause dialog and shows hitLog, which lists how many hits
     * each target colour needs, or the tutorial instructions.
     */
    void showGameLevelInfoDialog(Activity activity) {
        isDialogShowing = true;
        isPlaying = false;
        onPause();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View levelInfoDialogView = layoutInflater.inflate(com.cyretor.fauji_game.R.layout.game_level_info_dialog, null);

        RelativeLayout dialogLayout = levelInfoDialogView.findViewById(com.cyretor.fauji_game.R.id.dialog_layout);
        ImageView closeDialog = levelInfoDialogView.findViewById(com.cyretor.fauji_game.R.id.close_dialog);
        TextView dialogInfo = levelInfoDialogView.findViewById(com.cyretor.fauji_game.R.id.info_text);
        RelativeLayout playAgainBtn = levelInfoDialogView.findViewById(com.cyretor.fauji_game.R.id.play_again);
        ImageView refreshBtn = levelInfoDialogView.findViewById(com.cyretor.fauji_game.R.id.refresh);
        dialogInfo.setText(hitLog);
        builder.setView(levelInfoDialogView);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);


        playAgainBtn.setOnClickListener(new InfoDialogResumeListener(this, dialog));
        closeDialog.setOnClickListener(new ContinueDialogListener(this, dialog));

        dialog.show();

    }

    /**
     * Counts each game over. Any nonzero gameOverCount caps the level at one star in
     * showLevelCompletedDialog. Video retry appears only once a rewarded ad has loaded, and coin
     * retry only when the stored coins reach GameConfig.retryCoinCost. The dialog also offers a
     * replay of the level and a way back to the menu.
     */
    void showGameOverDialog(Activity activity) {
        onPause();
        isDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View gameOverDialogView = layoutInflater.inflate(com.cyretor.fauji_game.R.layout.game_over_dialog, null);

        gameOverCount++;

        LinearLayout retryWithCoin = gameOverDialogView.findViewById(com.cyretor.fauji_game.R.id.retry_with_coin);
        LinearLayout retryWithVideoAd = gameOverDialogView.findViewById(com.cyretor.fauji_game.R.id.retry_with_video);
        RelativeLayout dialogLayout = gameOverDialogView.findViewById(com.cyretor.fauji_game.R.id.dialog_layout);
        ImageView closeDialog = gameOverDialogView.findViewById(com.cyretor.fauji_game.R.id.close_dialog);
        TextView dialogInfo = gameOverDialogView.findViewById(com.cyretor.fauji_game.R.id.info_text);
        RelativeLayout playAgainBtn = gameOverDialogView.findViewById(com.cyretor.fauji_game.R.id.play_again);
        ImageView refreshBtn = gameOverDialogView.findViewById(com.cyretor.fauji_game.R.id.refresh);

        builder.setView(gameOverDialogView);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        // Retry by video appears only if a rewarded ad has already loaded. Retry with coins
        // appears only when the balance is at least GameConfig.retryCoinCost.
        if (rewardedVideoAd.isLoaded()) {
            retryWithVideoAd.setVisibility(View.VISIBLE);
        } else {
            retryWithVideoAd.setVisibility(View.GONE);
        }
        if (gameProgress.getUserObtainCoin() < com.cyretor.fauji_game.GameConfig.retryCoinCost) {
            retryWithCoin.setVisibility(View.GONE);
        } else {
            retryWithCoin.setVisibility(View.VISIBLE);
        }
        retryWithVideoAd.setOnClickListener(new ShowAdDialogListener(this, dialog));
        retryWithCoin.setOnClickListener(new ResumeDialogListener(this, dialog));
        playAgainBtn.setOnClickListener(new RetryLevelDialogListener(this, dialog));

        closeDialog.setOnClickListener(new MenuDialogListener(this, dialog));

        if (activity != null)
            dialog.show();

    }

    /**
     * The level score. It is displayed in the level-complete dialog, compared with the stored high
     * score and used for the coin bonus.
     */
    int score = 0;

    /**
     * Runs twice per win. The first call sets levelCompleteShown and goes through
     * unlockNextWeapon. That method either shows the gun dialog or calls straight back here, and
     * the second pass builds the result dialog. The second pass computes stars, saves progress and
     * stars, credits coins and diamonds, and shows the result with replay, next-level, upgrade and
     * coin-double actions.
     */
    void showLevelCompletedDialog(Activity activity) {
        /**
         * save the specific world index in which the level belong to
         */
        saveWorldIndex();
        isDialogShowing = true;
        onPause();
        levelFinished = true;
        isPlaying = false;
        if (!levelCompleteShown) {
            levelCompleteShown = true;
            unlockNextWeapon();
        } else {

            /**
             * Play the dialog opening sound
             */
            com.cyretor.fauji_game.AppUtils.playLevelCompleteSound(this);


            Log.e("kjdshfksf", "current level " + currentLevel + " level saved in session " + gameProgress.getCurrentUserLevel());
            /**
             * Calculate the percentage of missed balls
             */
            int scorePercent = progressMultiplier * missedBalls;

            int normalizedScore = score - normalizedOffset;
            Log.e("kdjsfhksfsf", " normalized score " + normalizedScore + " score percent " + scorePercent);
            // Stars are 3 below 25 percent, 2 below 65 percent, otherwise 1, and always 1 if a
            // game over happened in this run. Example: 36 percent with no game over gives 2 stars.
            int stars = 1;

            if (gameOverCount == 0) {
                if (scorePercent < 25) {

                    stars = 3;

                } else if (scorePercent < 65) {
                    stars = 2;
                }
            }


            int columnUpdatedCount = -1;
            /**
             * Before updating the coloumn check if this level is already complete or not
             */

            String dbInsertionState = "";
            // A saved level at or below this one means it is being cleared for the first time, so
            // progress moves to the next level and the stars are stored. A replay of an older
            // level stores stars only when it beats savedStars.
            if (gameProgress.getCurrentUserLevel() <= currentLevel) {
                /**
                 * Update the user next level and also update the database
                 */
                gameProgress.setCurrentUserLevel(currentLevel + 1);

                columnUpdatedCount = new com.cyretor.fauji_game.database.GameDatabase(NewGameActivity.this).saveLevelScore("" + currentLevel, stars);
                dbInsertionState = "coloum updated successfully " + columnUpdatedCount;
            } else {
                /**
                 * Update the stored stars only if the previous record for this level is lower.
                 */
                if (savedStars < stars) {
                    columnUpdatedCount = new com.cyretor.fauji_game.database.GameDatabase(NewGameActivity.this).saveLevelScore("" + currentLevel, stars);
                    Log.e("kjdshfksf", "coloum updated successfully " + columnUpdatedCount);
                }
                dbInsertionState = "data base not updated ";
            }

            Log.e("kjdshfksf", dbInsertionState);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View gameCompletedDialogView = layoutInflater.inflate(com.cyretor.fauji_game.R.layout.level_completed_dialog, null);

            RelativeLayout scoreRibbon = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.score_ribbon);
            TextView extraCoins = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.extra_coins);
            RelativeLayout upgradeStaffBtn = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.upgrade_btn);
            LinearLayout diamondLayout = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.diamond_layout);
            TextView diamondCount = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.diamond_count);
            RelativeLayout dialogLayout = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.dialog_layout);
            ImageView closeDialog = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.close_dialog);
            TextView levelHeading = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.level_heading);
            ImageView starsObtain = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.stars_obtain);
            TextView userScore = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.user_score);
            RelativeLayout nextLevelBtn = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.next_level_btn);
            ImageView refreshBtn = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.refresh);
            LinearLayout reloadLevelBtn = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.reload_btn);
            LinearLayout doubleCoinBtn = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.coin_double);
            TextView coinCount = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.coin_no);
            ImageView sunRay = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.sun_rays);
            ImageView gunImage = gameCompletedDialogView.findViewById(com.cyretor.fauji_game.R.id.staff_image);

            AssetManager assetManager = activity.getAssets();
            try {
                String imagePath = "image/" + gameProgress.getCurrentSelectedGun() + ".png";
                // If the selected gun's image is missing, the exception is swallowed and the
                // dialog shows without it.
                InputStream is = assetManager.open(imagePath);
                gunImage.setImageBitmap(BitmapFactory.decodeStream(is));
                is.close();
            } catch (IOException e) {
            }

            RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setDuration(5000); // Adjust speed
            rotation.setRepeatCount(Animation.INFINITE); // Repeat forever
            rotation.setInterpolator(new LinearInterpolator()); // Keep smooth rotation
            sunRay.startAnimation(rotation);

            levelHeading.setText("Level " + currentLevel);

            userScore.setText("" + score);

            if (score > gameProgress.getLevelHighestScore()) {
                gameProgress.setLevelHighestScore(score);
            }
            // Integer division throughout. Score 300 with offset 0 on level 10 gives 300 / 10 / 3
            // = 10 coins. Score 60 on level 10 gives 2, which is raised to the floor of 5, as is
            // any negative result.
            int extraObtainedCoin = (normalizedScore / currentLevel) / 3;

            if (extraObtainedCoin <= 3)
                extraObtainedCoin = 5;

            extraCoins.setText(extraObtainedCoin + "+");
            int totalCoins = extraObtainedCoin + bonusCoins;
            coinCount.setText("" + totalCoins);

            Log.e("ksdjfkssfsf", "total number of diamond " + bonusDiamonds);

            diamondCount.setText("" + bonusDiamonds);

            if (bonusDiamonds > 0) {
                diamondLayout.setVisibility(View.VISIBLE);
            } else {
                diamondLayout.setVisibility(View.GONE);
            }

            // Defaults to the one-star image. The switch replaces it only for 2 or 3 stars.
            int imageToSet = com.cyretor.fauji_game.R.drawable.star_1;
            switch (stars) {
                case 3:
                    imageToSet = com.cyretor.fauji_game.R.drawable.star_3;
                    break;
                case 2:
                    imageToSet = com.cyretor.fauji_game.R.drawable.star_2;
                    break;
            }

            starsObtain.setImageResource(imageToSet);
            // Rewards are added to the stored balances as soon as the dialog is built, before the
            // player presses anything.
            gameProgress.setUserObtainDiamond(gameProgress.getUserObtainDiamond() + bonusDiamonds);
            gameProgress.setUserObtainCoin(gameProgress.getUserObtainCoin() + totalCoins);

            builder.setView(gameCompletedDialogView);

            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            // A one-element array gives the listener a mutable flag, starting false, instead of a
            // captured local that could not change.
            final boolean[] coinsDoubled = {false};
            // The coin-double button appears only when a rewarded ad is ready to show.
            if (rewardedVideoAd.isLoaded()) {
                doubleCoinBtn.setVisibility(View.VISIBLE);
            } else {
                doubleCoinBtn.setVisibility(View.GONE);
            }

            doubleCoinBtn.setOnClickListener(new DartGameCoinDoubleClickListener(this, coinsDoubled, totalCoins, activity));
            com.cyretor.fauji_game.AppUtils.startPulseAnimation(upgradeStaffBtn);
            upgradeStaffBtn.setOnClickListener(new UpgradeClickListener(this));

            reloadLevelBtn.setOnClickListener(new RestartClickListener(this, dialog));
            nextLevelBtn.setOnClickListener(new NextLevelDialogListener(this, dialog));
            closeDialog.setOnClickListener(new DismissToMenuListener(this, dialog));

            if (getApplicationContext() != null) {
                dialog.show();
            }

        }

    }

    /**
     * Looks up the gun tied to the level just finished. If there is one, it is flagged as won, a
     * sound plays and the gun dialog opens. If there is none, it goes straight back into
     * showLevelCompletedDialog, which now takes its result branch because levelCompleteShown is
     * already set.
     */
    private void unlockNextWeapon() {
        int completedLevel = currentLevel;
        Log.e("kjhkfdsfsdfs", " getting new weapon ");
        com.cyretor.fauji_game.database.GameDatabase db = new com.cyretor.fauji_game.database.GameDatabase(NewGameActivity.this);
        com.cyretor.fauji_game.model.Gun gun = db.getGunForLevel(completedLevel);
        if (gun != null) {
            Log.e("kjhkfdsfsdfs", "gun name " + gun.getDisplayName());

            com.cyretor.fauji_game.AppUtils.playMagicSound(this);
            db.setGunWon(gun.getGunId(), 1);
            showGunWonDialog(NewGameActivity.this, gun);
        } else {
            showLevelCompletedDialog(NewGameActivity.this);
        }
    }

    /**
     * Game overs in this activity instance. restartLevel finishes the instance, so the count only
     * covers continues within one run.
     */
    private int gameOverCount = 0;

    /**
     * onResume resumes GameView only when isDialogShowing is false, so the caller must clear that
     * flag before this call or the game stays frozen.
     */
    final void resumeAfterPause() {
        isPlaying = true;
        onResume();
    }


    /**
     * Tears down this run and reopens the level through GameLoadingScreen with next_level set to
     * the given number. The clear-task flags drop this activity from the back stack. It assumes
     * startGame has run, because sensorManager is used without a null check. The collections are
     * nulled, so no callback may touch them afterwards.
     */
    final void restartLevel(int level) {
        puzzleColors.clear();
        ballColorMap.clear();
        ballNameToId.clear();
        ballIconMap.clear();
        ballColorMap = null;
        ballNameToId = null;
        ballIconMap = null;
        puzzleColors = null;
        if (gameView != null) {
            gameView.releaseResources();
        }
        gameView = null;
        sensorManager.unregisterListener(this);
        Intent newIntent = new Intent(NewGameActivity.this, GameLoadingScreen.class);
        newIntent.putExtra("next_level", level);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(newIntent);
        overridePendingTransition(0, 0);
        finish();

    }

    /**
     * Opens the main activity with is_launch_store set, which that screen can use to jump to its
     * store.
     */
    final void openStore() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_launch_store", true);
        com.cyretor.fauji_game.GameNavigator.startMainActivityWithExtras(this, bundle);
    }

    /**
     * Pauses rather than releases, so onResume can continue the same track from its current
     * position.
     */
    private void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * Gives back 5 misses, down to none, after a rewarded video. If the remaining misses still
     * reach 100 percent, the game-over dialog opens again. Example: multiplier 12 with 13 misses
     * gives 8 left, which is 96 percent and play continues.
     */
    final void resumeAfterVideoAd() {
        isPlaying = true;
        Log.e("kjdsfkffsf", " resumeGameAfterVidAd after update missed ball count ");
        // GameView is told about the 5 restored misses first, and the activity's own count and
        // gauge follow below.
        gameView.restoreMissed(5);
        int remainingMissed = Math.max(0, missedBalls - 5);
        // isPlaying was just set, so in practice only levelFinished decides whether the gauge is
        // updated.
        if (isPlaying && !levelFinished) {
            waveLoadingView.setProgressValue(progressMultiplier * remainingMissed);
            missedBalls = remainingMissed;

            Log.e("djfksdffsd", "max ball mist product with progress " + (progressMultiplier * remainingMissed));
            if ((progressMultiplier * remainingMissed) >= 100) {
                isPlaying = false;
                showGameOverDialog(NewGameActivity.this);
            }
        }
    }

    /**
     * Stores which block of 100 levels the current one belongs to: below 100 gives season 0, 100
     * to 199 gives 1, and so on up to 7 for level 700 and above. Example: level 250 saves 2.
     */
    private void saveWorldIndex() {
        int completedLevel = currentLevel;
        if (completedLevel < 100) {
            gameProgress.setCurrentSelectedSeason(0);
        } else if (completedLevel < 200) {
            gameProgress.setCurrentSelectedSeason(1);
        } else if (completedLevel < 300) {
            gameProgress.setCurrentSelectedSeason(2);
        } else if (completedLevel < 400) {
            gameProgress.setCurrentSelectedSeason(3);
        } else if (completedLevel < 500) {
            gameProgress.setCurrentSelectedSeason(4);
        } else if (completedLevel < 600) {
            gameProgress.setCurrentSelectedSeason(5);
        } else if (completedLevel < 700) {
            gameProgress.setCurrentSelectedSeason(6);
        } else {
            gameProgress.setCurrentSelectedSeason(7);
        }
    }

    /**
     * Tears down the run like restartLevel but opens the final credits screen in a cleared task.
     * It has the same need for a non-null sensorManager.
     */
    final void goToLastCreditScreen() {
        puzzleColors.clear();
        ballColorMap.clear();
        ballNameToId.clear();
        ballIconMap.clear();
        ballColorMap = null;
        ballNameToId = null;
        ballIconMap = null;
        puzzleColors = null;
        if (gameView != null) {
            gameView.releaseResources();
        }
        gameView = null;
        sensorManager.unregisterListener(this);
        Intent newIntent = new Intent(NewGameActivity.this, GameLastCreaditScreen.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(newIntent);
        overridePendingTransition(0, 0);
        finish();

    }


    /**
     * Nine ids chosen independently in 1 to 16, so repeats are common. Endless mode uses them as
     * the distractor pool.
     */
    private Collection<? extends Integer> randomEndlessBalls() {
        ArrayList<Integer> puzzleBalls = new ArrayList<>();
        Random rand = new Random();
        for (int i = 0; i < 9; i++) {
            int currentBall = rand.nextInt(16) + 1;
            puzzleBalls.add(currentBall);
        }
        return puzzleBalls;
    }

    /**
     * Distractor ids for a normal level, with counts growing by band. Levels 1 to 4 get fixed or
     * paired sets of four. The bands up to 150 get four to seven ids, and anything above 150 gets
     * nine. Most ids are in 1 to 16. The lines that call nextInt(16) without adding 1 give 0 to
     * 15.
     */
    private Collection<? extends Integer> generateLevelBalls() {
        ArrayList<Integer> puzzleBalls = new ArrayList<>();
        Random rand = new Random();

        if (currentLevel <= 4) {
            if (currentLevel == 1) {
                puzzleBalls.add(2);
                puzzleBalls.add(2);
                puzzleBalls.add(2);
                puzzleBalls.add(2);
            } else if (currentLevel == 2) {
                puzzleBalls.add(1);
                puzzleBalls.add(1);
                puzzleBalls.add(1);
                puzzleBalls.add(1);
            } else if (currentLevel == 3) {
                puzzleBalls.add(4);
                puzzleBalls.add(4);

                int x = rand.nextInt(16) + 1;
                puzzleBalls.add(x);
                puzzleBalls.add(x);

            } else {


                // In this branch the level is 4 or, if currentLevel were 0 or below, something
                // lower. Only that lower case takes the random id.
                int x;
                if (currentLevel == 4) {
                    x = 13;
                } else {
                    x = rand.nextInt(16) + 1;
                }
                puzzleBalls.add(x);

                puzzleBalls.add(x);

                x = rand.nextInt(16) + 1;
                puzzleBalls.add(x);
                puzzleBalls.add(x);

            }
        } else if (currentLevel <= 10) {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            puzzleBalls.add(x);
            x = rand.nextInt(16);
            puzzleBalls.add(x);
        } else if (currentLevel <= 20) {
            int x = rand.nextInt(16);
            puzzleBalls.add(x);
            puzzleBalls.add(x);

            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);

            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            puzzleBalls.add(x);


        } else if (currentLevel <= 30) {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);

            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);

            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);

            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);


        } else if (currentLevel <= 50) {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);

            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            puzzleBalls.add(x);
        } else if (currentLevel <= 70) {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);

        } else if (currentLevel <= 80) {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
        } else if (currentLevel <= 100) {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
        } else if (currentLevel <= 130) {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);

        } else if (currentLevel <= 150) {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
        } else {
            int x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
            x = rand.nextInt(16) + 1;
            puzzleBalls.add(x);
        }
        return puzzleBalls;
    }

    /**
     * Builds 500 random targets for endless mode. Each picks a ball id between 1 and the key count
     * and maps it back to its colour key. Hits run from 1 to 10 until the list passes ten entries,
     * then from 1 to the current list size. The first ball is active. Each id is also mixed into
     * puzzleColors, and the game starts with a fixed multiplier of 12, so nine misses read as 108
     * percent.
     */
    private void generateRandomPuzzle() {
        Random ran = new Random();

        for (int i = 0; i < 500; i++) {
            Random rd = new Random();
            String colorKey = findKeyByValue(ballNameToId, rd.nextInt(ballNameToId.size()) + 1);
            int hits = 0;
            if (puzzleBalls.size() > 10) {
                hits = rd.nextInt(puzzleBalls.size());
            } else {
                hits = rd.nextInt(10);
            }
            hits++;

            if (puzzleBalls.size() == 0) {
                puzzleBalls.add(new com.cyretor.fauji_game.model.Ball(ballNameToId.get(colorKey), ballColorMap.get(ballNameToId.get(colorKey)), hits, false, true));
            } else {
                puzzleBalls.add(new com.cyretor.fauji_game.model.Ball(ballNameToId.get(colorKey), ballColorMap.get(ballNameToId.get(colorKey)), hits, false, false));
            }
            if (puzzleColors.size() > 0) {
                // nextInt(size - 1) picks an index from 0 to size - 2, so the inserted id never
                // lands at the very end. puzzleColors already holds nine endless ids here, so the
                // bound is never zero.
                puzzleColors.add(ran.nextInt(puzzleColors.size() - 1), ballNameToId.get(colorKey));
            }
            hitLog += "* hit " + hits + " " + (getBallColorName(ballNameToId.get(colorKey))) + "\n";
        }
        startGame();
        ballAdapter.notifyDataSetChanged();
        progressMultiplier = 12;
        waveLoadingView.setWaveColor(getResources().getColor(com.cyretor.fauji_game.R.color.blue_400));
        waveLoadingView.setBorderColor(getResources().getColor(com.cyretor.fauji_game.R.color.blue_600));

    }

    /**
     * Chooses the level from the intent or the saved progress, then builds one of three setups:
     * the tutorial's single red ball with 4 hits, a random endless puzzle, or the database level.
     * A level missing from the database resets progress to 1, returns to the main screen and never
     * starts play. Every other path ends in startGame, directly or through generateRandomPuzzle.
     */
    private void loadCurrentLevel() {
        Log.e("kdfksdfsffds", "this is current data");

        com.cyretor.fauji_game.database.GameDatabase db = new com.cyretor.fauji_game.database.GameDatabase(this);
        puzzleColors = new ArrayList<>();
        int level = currentLevel;
        if (startLevelFromIntent == 0) {
            level = gameProgress.getCurrentUserLevel();
        } else {
            level = startLevelFromIntent;
        }
        currentLevel = level;
        // The tutorial wins over any stored level until it is marked done, but endless mode skips
        // it.
        if (!gameProgress.isTutorialDone() && !isEndless) {

            tutorialStep = 1;
            tutorialLayout.setVisibility(View.VISIBLE);
            puzzleColors.add(com.cyretor.fauji_game.GameConfig.redBall);
            puzzleColors.add(com.cyretor.fauji_game.GameConfig.redBall);
            puzzleColors.add(com.cyretor.fauji_game.GameConfig.redBall);
            progressMultiplier = 1;
            waveLoadingView.setWaveColor(getResources().getColor(com.cyretor.fauji_game.R.color.blue_400));
            waveLoadingView.setBorderColor(getResources().getColor(com.cyretor.fauji_game.R.color.blue_600));

            ballAdapter.notifyDataSetChanged();
            ballHitCounts.put(com.cyretor.fauji_game.GameConfig.redBall, 4);
            puzzleBalls.add(new com.cyretor.fauji_game.model.Ball(com.cyretor.fauji_game.GameConfig.redBall, ballColorMap.get(com.cyretor.fauji_game.GameConfig.redBall), 4, false, true));
            hitLog = "Tilt mobile left and right to move staff,\nTap on bottom of screen to fire dart,\nAim on bubble and shoot the dart, \nNext dart only can fire when staff recover it's energy.";
        } else {
            com.cyretor.fauji_game.model.LevelData levelData = db.getLevelData("" + level);
            if (levelData == null) {
                gameProgress.setCurrentUserLevel(1);
                com.cyretor.fauji_game.GameNavigator.goToMainActivity(NewGameActivity.this);
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e("kjhdsjfkfds", "this is current level puzzle " + levelData.getPuzzleData());
            Log.e("kjhdsjfkfds", "this is current level " + level);
            currentLevel = level;
            savedStars = levelData.getStars();

            int ballCount = levelData.getBallCount();

            Log.e("kjhdsjfkfds", "this is current level puzzle " + levelData.getPuzzleData() + " is endless " + isEndless);

            if (!isEndless) {
                puzzleColors.addAll(generateLevelBalls());
            } else {
                puzzleColors.addAll(randomEndlessBalls());
            }

            Log.e("kjhdsjfkfds", "this is current level puzzle " + levelData.getPuzzleData() + " is endless " + isEndless);

            if (isEndless) {
                // Endless mode starts the game itself
                generateRandomPuzzle();
                // generateRandomPuzzle has already called startGame, so returning here avoids
                // starting the game a second time.
                return;
            }

            // Example: "3-R,2-G" becomes an active red target needing 3 hits followed by a green
            // one needing 2, plus the lines "* hit 3 red balls" and "* hit 2 green balls". An
            // entry without "-" throws ArrayIndexOutOfBoundsException, and a non-numeric count
            // throws NumberFormatException. Neither is caught.
            String[] ballLevelWiseData = levelData.getPuzzleData().split(",");

            Random ran = new Random();

            // Each entry is "<hitCount>-<colorKey>"
            for (int i = 0; i < ballLevelWiseData.length; i++) {
                String[] entryParts = ballLevelWiseData[i].split("-");
                Log.e("sjdhfsfksdsd", " this is puzzle array " + ballLevelWiseData[i]);
                Log.e("sjdhfsfksdsd", " this is puzzle " + entryParts[1]);
                ballHitCounts.put(ballNameToId.get(entryParts[1]), Integer.parseInt(entryParts[0]));
                puzzleBalls.add(new com.cyretor.fauji_game.model.Ball(ballNameToId.get(entryParts[1]), ballColorMap.get(ballNameToId.get(entryParts[1])), Integer.parseInt(entryParts[0]), false, i == 0));

                if (puzzleColors.size() > 0) {
                    puzzleColors.add(ran.nextInt(puzzleColors.size() - 1), ballNameToId.get(entryParts[1]));
                }
                hitLog += "* hit " + Integer.parseInt(entryParts[0]) + " " + (getBallColorName(ballNameToId.get(entryParts[1]))) + "\n";
            }
            ballAdapter.notifyDataSetChanged();
            // ballCount 0 would throw ArithmeticException. With ballCount 3 the multiplier is 33,
            // so three misses read as 99 percent.
            progressMultiplier = (100 / ballCount);
            waveLoadingView.setWaveColor(getResources().getColor(com.cyretor.fauji_game.R.color.blue_400));
            waveLoadingView.setBorderColor(getResources().getColor(com.cyretor.fauji_game.R.color.blue_600));
        }
        startGame();


    }

    /**
     * puzzleBalls must be non-empty, since index 0 becomes the first target. It passes the ids and
     * maps to GameView and starts the level track at 60 percent volume only when music is on. It
     * then registers the first accelerometer at game rate, and a device without one throws
     * IndexOutOfBoundsException from get(0).
     */
    private void startGame() {
        Log.e("jsdfsdfssf", " start game ");
        isPlaying = true;

        loadingScreen.setVisibility(View.GONE);
        gameView.startGame(puzzleColors, ballColorMap, ballIconMap, isEndless);
        currentBallIndex = 0;
        gameView.setTargetBall(puzzleBalls.get(currentBallIndex).getBallId(), puzzleBalls.get(currentBallIndex).getHitsLeft(), currentBallIndex);

        // The level track replaces whatever musicPlayer held. It is created even with music off
        // but never started in that case.
        musicPlayer = MediaPlayer.create(NewGameActivity.this, com.cyretor.fauji_game.R.raw.level_back);
        if (gameProgress.getMusicOnOff() == com.cyretor.fauji_game.GameConfig.settingOn) {
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(0.6f, 0.6f);
            if (!musicPlayer.isPlaying())
                musicPlayer.start();

            musicPlayer.setOnErrorListener(new MediaErrorListener(NewGameActivity.this));
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        Sensor accelerometer = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
        sensorManager.registerListener(NewGameActivity.this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    // Rewarded Ads Area
    RewardedVideoAd rewardedVideoAd;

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
     * Loading a fresh ad after each close lets the next isLoaded check show the video buttons
     * again.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    /**
     * With no coins pending, the reward becomes the 5-miss refund. When pendingCoins is nonzero,
     * the reward is instead credited later by onResume.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (pendingCoins == 0) {
            resumeAfterVideoAd();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Each request uses the resume-after-fail ad unit id from resources, with a default request.
     */
    final void loadRewardedAd() {
        rewardedVideoAd.loadAd(getString(com.cyretor.fauji_game.R.string.google_resume_game_after_fail_ad),
                new AdRequest.Builder().build());
    }

    /**
     * One player is shared by the menu theme and the level track, and each release sets it back to
     * null.
     */
    MediaPlayer musicPlayer;
    /**
     * Coins waiting to be credited. onResume adds them to the stored balance, resets this to 0 and
     * shows the coin dialog.
     */
    int pendingCoins = 0;

    /**
     * Set to true by every dialog method, and no method of this class sets it back to false. While
     * it stays true, onResume will not restart GameView.
     */
    boolean isDialogShowing = false;
    /**
     * Set once the level-complete flow starts. It lets onBallHit finish the level for an
     * out-of-range hit and stops resumeAfterVideoAd from changing the gauge.
     */
    boolean levelFinished = false;

    private boolean levelCompleteShown = false; // to block double dialogs


    /**
     * Uses only the x axis of the accelerometer. Readings between -1.0 and 1.0 count as level and
     * stop the staff. For example, 2.5 calls onTiltLeft(2.5), -3.0 calls onTiltRight(-3.0), and
     * 0.4 calls onStop.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        /**
         * Check if game is in the playing state or not.
         * If is it not in the playing state we will not move the staff
         */
        if (isPlaying && gameView != null) {
            float limit = 1.0f;
            /**
             * A value above the limit tilts the staff to the left
             */
            if (event.values[0] > limit) {
                gameView.onTiltLeft(event.values[0]);
            }
            /**
             * A value below the negative limit tilts the staff to the right
             */
            else if (event.values[0] < -limit) {
                if (gameView != null)
                    gameView.onTiltRight(event.values[0]);
            }
            /**
             * Values within the limit keep the staff steady
             */
            else {
                gameView.onStop();
            }
        }
    }


}
