/*
 * Runs a dart-throwing game on a SurfaceView whose own thread loops in run(), calling tick() to
 * cull and refill the falling balls and then renderFrame() to draw the background, balls, the
 * bonus extra ball, the player with its aim guides and darts, and any falling collectibles. A
 * touch released in the lower half starts a throw by setting the static dart flags, and dragging
 * or tilting moves playerX. While darts fly, drawBalls and drawExtraBall test each ball's bounds
 * against them, and onBallHit and onExtraBallHit apply damage and score, report to a hosting
 * NewGameActivity and reset the dart. A destroyed extra ball drops a CollectibleItem, and catching
 * it with the player's rectangle runs applyPowerUp, whose timed effects are handed to the UI
 * thread for undoing. Nothing updates or draws until startGame runs, and the loop starts and stops
 * with the surface, coordinating with pause and resume through pauseLock.
 */
package com.cyretor.fauji_game.GamePackage;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * Static, so all instances and outside code share one size. initResources sets both from
     * AppPreferences, and renderFrame overwrites them with the canvas size on each frame it draws.
     */
    public static int screenWidth = 400;
    public static int screenHeight = 600;
    /**
     * One in-flight flag per dart, static so other classes can read and clear them. onTouchEvent
     * sets them together, and only when all three are false. The hit handlers and drawDarts clear
     * them one dart at a time.
     */
    public static boolean centerDartFired, rightDartFired, leftDartFired;
    private Random random;
    private boolean running;
    private Thread drawThread;
    private SoundPlayer soundManager;
    /**
     * Monitor guarding paused. pause, resume and stopDrawThread change paused while holding it,
     * and run() waits on it after posting each frame until paused is false.
     */
    private Object pauseLock;
    private SurfaceHolder surfaceHolder;
    private boolean paused;
    private Bitmap bottomBubble;
    private Bitmap backgroundBitmap;
    private int playerX;
    private int playerY;
    private Paint overlayPaint = new Paint();
    /**
     * The single bonus ball, kept outside balls. updateBalls creates it when it is null and the
     * list is short of GameConfig.maxBalls. updateBalls sets it back to null once it passes
     * bottomLimit or has finished its splat, and drawExtraBall nulls it when drawing fails.
     */
    private Ball extraBall;
    private Bitmap[] gunBitmaps = new Bitmap[1];
    private Bitmap sunRaysBitmap;
    private Bitmap healthBarBitmap;
    private Bitmap[] ballImages = new Bitmap[8];
    private int ballImageCount = 8;
    /**
     * Ordinary balls. startGame fills this list, updateBalls removes and refills it on the loop
     * thread, and drawBalls draws and hit-tests it by index.
     */
    private ArrayList<BallSprite> balls = new ArrayList<>();
    private RectF barRect;
    private RectF leftCapRect;
    private RectF rightCapRect;

    private boolean levelCompleted = false;
    private AppPreferences prefs;
    /**
     * Pixels added to every side of the catch rectangle built in drawArrows, so negative values
     * shrink it. Power-up kinds 0 and 1 set it.
     */
    int catchMargin = 0;
    private Rect hitDetectionZone;
    /**
     * Extra damage added to each ordinary-ball hit in onBallHit. Power-up kind 6 sets it to ten
     * times the level.
     */
    int fireBoosterExtra = 0;
    int gunFrame = 0;
    int initialPadding = 10;
    private Context context;
    private final int maxLivesAllowed = 3;
    private ArrayList<DartSprite> pickupsLeft = new ArrayList<>();

    private ArrayList<DartSprite> pickupsCenter = new ArrayList<>();
    private DartSprite centerDart;
    private DartSprite leftDart;
    private DartSprite rightDart;
    /**
     * Lifts the catch rectangle and figure. drawArrows adds 18 dp to it on every frame once
     * levelCompleted is set, and initResources is the only place that sets it back to 0.
     */
    private int currentVerticalOffset = 0;
    private ArrayList<DartSprite> pickupsCenterMove = new ArrayList<>();
    /**
     * Cull line in pixels. renderFrame resets it to the canvas height minus 68 dp, and updateBalls
     * removes balls, and the extra ball, whose stored bottom edge is below it.
     */
    private int bottomLimit = 800;
    private int score = 0;
    /**
     * Id of the ball the player must hit, how many remain, and a slot number handed back to the
     * activity. setTargetBall sets all three, and until it runs the id is -1.
     */
    private int targetBallId = -1;
    private int targetRemaining = -1;
    private int targetPosition = -1;
    private Rect targetRect;
    /**
     * Points per kill, multiplied by NewGameActivity.currentLevel when added. initResources
     * replaces both defaults with values from AppPreferences.
     */
    private int correctHitScore = 30;
    private int wrongHitScore = 5;
    private Paint textPaint = new Paint();
    private Paint wowPaint = new Paint();
    private Paint awesomePaint = new Paint();
    private Paint massivePaint = new Paint();
    private Paint perfectPaint = new Paint();
    private Paint outstandingPaint = new Paint();
    private Paint greatPaint = new Paint();
    private Bitmap[] figureBitmaps = new Bitmap[6];
    private int figureFrame = 0;
    private long frameCounter = 0;
    String wowText = "!! WOW !!";
    String awesomeText = "!! AWESOME !!";
    String massiveText = "!! MASSIVE !!";
    String outstandingText = "!! OUTSTANDING !!";
    String perfectText = "!! PERFECT !!";
    String greatText = "!! GREAT !!";
    private int diamondCount = 0;
    private int coinCount = 0;
    private int dartDamage = 10;
    private Paint arrowPaint = new Paint();
    private boolean sensorControl = false;
    /**
     * Kill streak. onBallHit adds one per kill, a dart reaching the top zeroes it, and
     * setExpression picks the praise text from it.
     */
    private int hitCount = 0;
    private int correctHits=0;
    /**
     * Darts per throw, read from AppPreferences. A value of 1 sets the center flag, 2 the left and
     * right flags, and any other value all three. drawArrows and drawDarts also branch on it.
     */
    private int arrowMode = 1;
    private int shrinkTimeout = 2000;
    private Bitmap[] splatBitmaps = new Bitmap[13];
    /**
     * Target balls that fell past bottomLimit, counted in updateBalls and lowered by
     * restoreMissed.
     */
    private int missedCount = 0;
    /**
     * Counts consecutive ticks that found the list short of GameConfig.maxBalls but removed
     * nothing. Once it passes 6, updateBalls tops the list up fully.
     */
    private int idleFrames = 0;
    /**
     * Set only by startGame. tick, renderFrame and resume return early while it is false.
     */
    private boolean gameStarted = false;
    private ArrayList<Integer> ballIdList = new ArrayList<>();

    private ArrayList<CollectibleItem> fallingItems = new ArrayList<>();

    /**
     * Ball id to fill colour, supplied by startGame. drawBalls removes any ball whose id has no
     * entry, while drawExtraBall just skips the coloured disc.
     */
    private HashMap<Integer, Integer> ballColors = new HashMap<>();
    /**
     * Drawable ids for extra-ball items, looked up in updateBalls with integer keys from 0 to size
     * minus 1.
     */
    private HashMap<Integer, Integer> itemIcons = new HashMap<>();
    private boolean endlessMode = false;
    private boolean surfaceReady = false;
    /**
     * explosionMode 0 is off, 1 destroys balls whose id equals explodeBallId, and 2 destroys every
     * ball, both inside drawBalls. applyPowerUp sets them and then calls scheduleExplosionReset.
     */
    int explodeBallId = 0;
    int explosionMode = 0;
    private final int timeLimit = 15000;
    private final int BONUS_TIME = 500;
    private final int itemDelay = 500;
    /**
     * throwPowerValue is the rising number sent to the power meter while darts fly. throwPowerTick
     * counts flight frames so the value rises every eighth one. Hits and misses set the value back
     * to 0.
     */
    private int throwPowerValue = 0;
    private int throwPowerTick = 0;

    public GameView(Context context) {
        super(context);
        initResources(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initResources(context);
    }

    /**
     * Shortens values of 1000 and above. exp is the floored base-1000 logarithm and picks both the
     * divisor and the suffix letter: 1500 gives exp 1, then 1500 / 1000 = 1.5 with suffix k, so
     * "1.5 k", and 2,500,000 gives exp 2 and "2.5 M". Values below 1000 come back as plain digits.
     * String.format uses the default locale, so the decimal mark follows it.
     */
    private String formatCount(long value) {
        if (value < 1000) return "" + value;
        int exp = (int) (Math.log(value) / Math.log(1000));
        String text = String.format("%.1f %c",
                value / Math.pow(1000, exp),
                "kMGTPE".charAt(exp - 1));
        Log.e("kjhfkdsfsf", "this is life " + text);
        return text;
    }

    /**
     * Handles one dart touching balls[index], applying damage first. A kill is counted and scored
     * only when that damage takes the ball's life to zero or below: correctHitScore times the
     * level for the target id, wrongHitScore times the level otherwise, and a target kill also
     * tells the activity the new remaining count. Every call, kill or not, then sets the praise
     * text, reports meter and score, and resets the dart named by dir: 1 left, 2 center, anything
     * else right.
     */
    private void onBallHit(int index, int dir) {
        if (balls.size() > index) {
            // Damage per hit is dartDamage plus any fire-booster bonus picked up earlier.
            balls.get(index).applyLifeDamage(true, dartDamage + fireBoosterExtra);
            if (balls.get(index).life <= 0) {
                hitCount++;
                Log.e("kdfskdfsdf", "hit correct ball " + hitCount);
                if (balls.get(index).getBallId() == targetBallId) {
                    Log.e("kdfskdfsdf", "hit correct ball");
                    correctHits++;
                    targetRemaining--;
                    if (context != null && context instanceof NewGameActivity) {
                        ((NewGameActivity) context).onBallHit(targetPosition, targetRemaining);
                    }
                    // For example, with a correctHitScore of 30 at level 3, a target kill adds 90
                    // points.
                    score = score + correctHitScore * (NewGameActivity.currentLevel);
                } else {
                    Log.e("kdfskdfsdf", "hit wrong ball");
                    score = score + wrongHitScore * (NewGameActivity.currentLevel);
                }
            }

        }

        // CHANCE_PER_HIT is 33 by integer division, so the sum is 0, 33, 66 or 99, and 99 is
        // reported as 100. The dart that just hit is still flagged here, because it is reset only
        // at the end. In arrow mode 1 only the center flag is set, so a hit reports 66.
        final int AVAILABLE_HITS = 3;
        final int CHANCE_PER_HIT = 100 / AVAILABLE_HITS;
        int chancePercentage = 0;
        if (!leftDartFired) {
            chancePercentage = chancePercentage + CHANCE_PER_HIT;
        }
        if (!centerDartFired) {
            chancePercentage = chancePercentage + CHANCE_PER_HIT;
        }
        if (!rightDartFired) {
            chancePercentage = chancePercentage + CHANCE_PER_HIT;
        }
        setExpression(index);
        if (context != null && context instanceof NewGameActivity) {
            ((NewGameActivity) context).updateThrowPower(chancePercentage > 90 ? 100 : chancePercentage);
            ((NewGameActivity) context).onScoreChanged(score);
            // Zeroing it makes the meter's climb during the next throw start from 0.
            throwPowerValue = 0;
        }
        // Resetting the dart on contact takes it out of flight before drawDarts could count it as
        // a miss at the top. Clearing its flag lets the next touch fire once all three flags are
        // clear.
        if (dir == 1) {
            leftDartFired = false;
            leftDart.reset();
        }
        else if (dir == 2) {
            centerDart.reset();
            centerDartFired = false;
        }
        else {
            rightDart.reset();
            rightDartFired = false;
        }
    }

    // Direction codes: 1 = left dart, 2 = center dart, 3 = right dart
    private void checkExtraBallDartHits(Canvas canvas, Rect ballRect) {
        // Rect.intersect returns true and also narrows ballRect to the overlap, so the tests after
        // a match compare later darts with that smaller area, not the whole ball. Each match calls
        // onExtraBallHit on its own, so two darts touching in one frame hit twice.
        if (ballRect.intersect(rightDart.bounds)) {
            // The extra ball's hits go through onExtraBallHit rather than onBallHit, because it is
            // not part of the balls list.
            onExtraBallHit(3);
        }
        if (ballRect.intersect(leftDart.bounds)) {
            onExtraBallHit(1);
        }
        if (ballRect.intersect(centerDart.bounds)) {
            onExtraBallHit(2);
        }
    }

    /**
     * Each overlapping dart calls onBallHit on its own, with the fixed codes 3 right, 1 left and 2
     * center. One frame can therefore damage the same ball more than once and reset several darts.
     */
    private void checkDartHitsAt(Canvas canvas, Rect ballRect, int ballIndex, int direction) {
        // Same in-place narrowing as in checkExtraBallDartHits: ballRect shrinks after a match.
        if (ballRect.intersect(rightDart.bounds)) {
            onBallHit(ballIndex, 3);
        }
        if (ballRect.intersect(leftDart.bounds)) {
            onBallHit(ballIndex, 1);
        }
        if (ballRect.intersect(centerDart.bounds)) {
            onBallHit(ballIndex, 2);
        }
    }

    /**
     * Applies a caught item by its kind. Kinds 0, 1, 4, 5, 6, 8 and 9 set a temporary effect and
     * at once call the matching schedule method. Kinds 2 and 3 add coins or a diamond and report
     * the new total. Kind 7 sends the activity missedCount minus 4 without changing missedCount.
     * Any other kind does nothing.
     */
    private void applyPowerUp(CollectibleItem item) {


        if (item.getKind() == 6) {
            // At level 3 this gives 30 extra damage on each ordinary-ball hit while it lasts.
            fireBoosterExtra = NewGameActivity.currentLevel * 10;
            scheduleFireBoosterReset();

        }
        else if (item.getKind() == 0) {
            // Kinds 0 and 1 shrink or grow the catch rectangle around the player by 8 dp on each
            // side, via catchMargin in drawArrows.
            catchMargin = -AppUtils.dpToPx(8);
            scheduleCatchMarginReset();

        }
        else if (item.getKind() == 1) {
            catchMargin = AppUtils.dpToPx(8);
            scheduleCatchMarginReset();
        }
        else if (item.getKind() == 4) {
            int speedAmount = AppUtils.dpToPx(3);
            Log.e("dshkjfsf", "speed increase");
            // Kinds 4 and 5 store a signed dp step in GameConfig.extraFallStep, positive for kind 4
            // and negative for kind 5.
            GameConfig.extraFallStep = speedAmount;
            scheduleSpeedReset();

        }
        else if (item.getKind() == 5) {
            int descendBy = -AppUtils.dpToPx(3);
            Log.e("dshkjfsf", "speed descrease");
            GameConfig.extraFallStep = descendBy;
            scheduleSpeedReset();


        }
        else if (item.getKind() == 2) {
            // Coins gained are 2 plus a random number from 0 to level / 2. At level 5, nextInt(3)
            // gives 0 to 2, so the player gets 2 to 4 coins.
            int chance = new Random().nextInt(((NewGameActivity.currentLevel / 2)) + 1) + 2;
            coinCount = coinCount + chance;
            if (context != null && context instanceof NewGameActivity) {
                ((NewGameActivity) context).onCoinsChanged(coinCount);
            }
        }
        else if (item.getKind() == 3) {
            // Kind 3 adds one to diamondCount and reports the new total to the activity.
            diamondCount = diamondCount + 1;
            if (context != null && context instanceof NewGameActivity) {
                ((NewGameActivity) context).onDiamondsChanged(diamondCount);
            }

        }
        else if (item.getKind() == 7) {
            if (context != null && context instanceof NewGameActivity) {
                ((NewGameActivity) context).onMissedBallsChanged(missedCount - 4);
                Log.e("kjdsfkffsf", "miss ball count 957 " + missedCount);

            }
        }
        else if (item.getKind() == 9) {
            // Destroys every ball of the picked item's type
            explosionMode = 1;
            // Kind 9 remembers the item's ball type, so drawBalls destroys only balls with that
            // id.
            explodeBallId = item.getType();
            scheduleExplosionReset();
        }
        else if (item.getKind() == 8) {
            // Destroys every ball
            explosionMode = 2;
            scheduleExplosionReset();

        }
    }

    /**
     * On a match, Rect.intersect also shrinks the passed rect to the overlap, so the caller's rect
     * is changed. renderFrame calls drawArrows, which rebuilds targetRect, before its item loop
     * uses this.
     */
    private boolean intersectsTarget(Rect rect) {
        if (rect.intersect(targetRect)) {

            return true;
        }
        return false;
    }

    /**
     * Called on the draw thread when a kind 6 item is caught, and hands the poster to the
     * activity's UI thread. The cast has no instanceof check, so the context must be a
     * NewGameActivity here. The same holds for the other schedule methods except scheduleReset.
     */
    private void scheduleFireBoosterReset() {


        ((NewGameActivity) context).runOnUiThread(new DelayedFireBoosterResetPoster(this));


    }

    /**
     * new Handler() binds to the calling thread's Looper, so this needs a thread that has one;
     * onTouchEvent calls it from the UI thread. GameViewResetTask runs 200 ms after the throw.
     */
    private void scheduleReset() {
        Handler handler = new Handler();
        handler.postDelayed(new GameViewResetTask(this), 200);
    }

    /**
     * Used by item kinds 4 and 5 after they change GameConfig.extraFallStep.
     */
    private void scheduleSpeedReset() {

        ((NewGameActivity) context).runOnUiThread(new DelayedSpeedResetPoster(this));


    }

    /**
     * Used by item kinds 0 and 1 after they change catchMargin.
     */
    private void scheduleCatchMarginReset() {


        ((NewGameActivity) context).runOnUiThread(new DelayedCatchMarginResetPoster(this));


    }

    /**
     * Damages the extra ball by dartDamage for the dart given by direction, then resets that dart.
     * When the ball's life reaches zero, a collectible item is dropped at its position.
     */
    private void onExtraBallHit(int direction) {

        // Damage here is dartDamage alone, without fireBoosterExtra, and no score is added for the
        // extra ball.
        if (extraBall != null) {
            extraBall.life = extraBall.life - dartDamage;
            if (extraBall.life <= 0) {
                // The item carries the ball's id, item drawable and item kind. applyPowerUp reads
                // them back through getKind and getType.
                CollectibleItem item = new CollectibleItem(context, extraBall.getBallId(), extraBall.getItemResId(), soundManager, extraBall.posX, extraBall.posY, extraBall.getItemKind());
                fallingItems.add(item);
                Log.e("kjhdfdskfdsf", "extra item " + extraBall.getItemKind());
                extraBall.getBallId();
            }

            extraBall.handleTouch(true, dartDamage);
        }

        // Same meter value as in onBallHit: 33 per dart not in flight, with 99 shown as 100.
        final int AVAILABLE_HITS = 3;
        final int CHANCE_PER_HIT = 100 / AVAILABLE_HITS;
        int chancePercentage = 0;
        if (!leftDartFired) {
            chancePercentage = chancePercentage + CHANCE_PER_HIT;
        }
        if (!centerDartFired) {
            chancePercentage = chancePercentage + CHANCE_PER_HIT;
        }
        if (!rightDartFired) {
            chancePercentage = chancePercentage + CHANCE_PER_HIT;
        }
        if (context != null && context instanceof NewGameActivity) {
            ((NewGameActivity) context).updateThrowPower(chancePercentage > 90 ? 100 : chancePercentage);
            ((NewGameActivity) context).onScoreChanged(score);
            throwPowerValue = 0;
        }


        // Same dart codes and reset as in onBallHit, so a hit on the extra ball also ends that
        // dart's flight.
        if (direction == 1) {
            leftDartFired = false;
            leftDart.reset();
        }
        else if (direction == 2) {

            centerDart.reset();
            centerDartFired = false;
        }
        else {
            rightDart.reset();
            rightDartFired = false;
        }

    }

    /**
     * Draws every ball and runs dart collision on each one. A ball whose destroyed flag is false is
     * still in play. A ball whose destroyed flag is true plays the splat animation, then is flagged
     * exploded so updateBalls removes it.
     */
    private void drawBalls(Canvas canvas) {

        Log.e("kjsfffdlfs", "ball and its color size " + ballColors.size());
        Log.e("kjsfffdlfs", "current ball list size " + balls.size());
        // i moves on only at the bottom of the try block. After a removal, i stays put so the next
        // ball slides into place. The explosion branches use continue to look at the same ball
        // again.
        int i = 0;
        while (i < balls.size()) {

            try {
                // Balls whose id has no entry in ballColors are dropped from the list before
                // drawing.
                if (balls.get(i) == null || ballColors == null ||ballColors.get(balls.get(i).getBallId()) == null) {
                    balls.remove(i);
                    Log.e("ksdjfjkdss", "this is else condition ball id typ not exist " + balls.get(i).getBallId());
                    continue;
                }
                if (!balls.get(i).destroyed) {

                    // Kind 9 effect: a ball matching explodeBallId takes dartDamage × 100 damage
                    // per pass and is scored once its life is zero or below.
                    if (explosionMode == 1 && explodeBallId == balls.get(i).getBallId()) {
                        balls.get(i).applyLifeDamage(true, dartDamage * 100);
                        // continue skips the i++ at the bottom, so this same ball comes round
                        // again and takes another dartDamage × 100 until its life is zero or
                        // below.
                        if (balls.get(i).life > 0) {
                            continue;

                        } else {
                            if (balls.get(i).getBallId() == targetBallId) {
                                targetRemaining--;
                                if (context != null && context instanceof NewGameActivity) {
                                    ((NewGameActivity) context).onBallHit(targetPosition, targetRemaining);
                                }
                                score = score + correctHitScore * (NewGameActivity.currentLevel);
                            } else {
                                score = score + wrongHitScore * (NewGameActivity.currentLevel);
                            }
                        }
                        // This also leaves i unchanged, so the ball at this index is examined
                        // again without having been drawn in this pass.
                        continue;
                    }
                    // Mode 2 runs the same damage and scoring as mode 1 for every ball, whatever
                    // its id.
                    if (explosionMode == 2) {
                        balls.get(i).applyLifeDamage(true, dartDamage * 100);
                        if (balls.get(i).life > 0) {
                            continue;

                        } else {
                            if (balls.get(i).getBallId() == targetBallId) {
                                targetRemaining--;
                                if (context != null && context instanceof NewGameActivity) {
                                    ((NewGameActivity) context).onBallHit(targetPosition, targetRemaining);
                                }
                                score = score + correctHitScore * (NewGameActivity.currentLevel);
                            } else {
                                score = score + wrongHitScore * (NewGameActivity.currentLevel);
                            }
                        }
                        continue;
                    }
                    Log.e("jkdfkjsfsd", "else not destoryed at position " + i);
                    Rect rect = balls.get(i).getBounds();
                    if (rect != null && balls.get(i).overlay != null) {
                        balls.get(i).update();
                        // Stores the drawn bounds widened by 5 dp. updateBalls removes a ball
                        // whose bottomLimit is past the view's cull line or still 0.
                        balls.get(i).bottomLimit = rect.bottom + AppUtils.dpToPx(5);
                        balls.get(i).topLimit = rect.top - AppUtils.dpToPx(5);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
                        // A disc in the ball's colour is drawn first: 23 dp in radius, centred 17
                        // dp right and 16 dp down from the bounds' top-left. The overlay, drawn 12
                        // dp larger on every side, sits on top of it.
                        if (balls.get(i) != null && ballColors.size() > 0) {
                            int color=ballColors.get(balls.get(i).getBallId());

                            paint.setColor(color);
                            canvas.drawCircle(rect.left + AppUtils.dpToPx(17), rect.top + AppUtils.dpToPx(16), AppUtils.dpToPx(23), paint);
                        }
                        Log.e("jkdfkjsfsd", "else part this is user rect " + rect + " at position " + i);

                        canvas.drawBitmap(balls.get(i).overlay, null, new Rect(rect.left - AppUtils.dpToPx(12), rect.top - AppUtils.dpToPx(12), rect.right + AppUtils.dpToPx(12), rect.bottom + AppUtils.dpToPx(12)), null);
                        String value = balls.get(i).life + "";
                        Log.e("jsdhfksdfsdf", "life is ball char no " + value);
                        // Values of three or more digits pass through formatCount, which changes
                        // only those of 1000 and up: 999 stays "999", and 12500 becomes "12.5 k".
                        if (value.length() >= 3) {
                            value = formatCount(balls.get(i).life).trim();
                            Log.e("jsdhfksdfsdf", "life is greater then 3");
                        }
                        Rect rectT = new Rect();

                        textPaint.getTextBounds(value, 0, value.length(), rectT);
                        int centerX = rect.left;
                        int centerY = (rect.right - rect.left - rectT.width()) / 2;

                        int centerY1 = (rect.bottom - rect.top) / 2;
                        int centerY2 = rect.top - AppUtils.dpToPx(3);
                        // Bar length is the bounds width less 8 dp, scaled by life over
                        // initialLife with integer division. If 4 dp is 8 px and the bounds are 48
                        // px wide, a ball at 50 of 100 life gets (48 - 16) × 50 / 100 = 16 px. The
                        // bar is drawn from 12 dp to 8 dp above the ball.
                        long progress = (((rect.right - AppUtils.dpToPx(4)) - (rect.left + AppUtils.dpToPx(4))) * (balls.get(i).life)) / balls.get(i).initialLife;
                        Log.e("jsdfhskf", "life progress " + progress);
                        canvas.drawBitmap(healthBarBitmap, null, new Rect(rect.left + AppUtils.dpToPx(4), rect.top - AppUtils.dpToPx(12), rect.left + AppUtils.dpToPx(4) + (int) progress, rect.top - AppUtils.dpToPx(8)), null);
                        // Hit tests run only while a dart is in flight, after this ball has moved
                        // and been drawn for the frame.
                        if (centerDartFired || rightDartFired || leftDartFired) {

                            checkDartHitsAt(canvas, balls.get(i).getBounds(), i, 0);

                        }

                    }
                    else {
                        Log.e("jkdfkjsfsd", "user rect is null at " + i);
                        // Missing bounds or overlay flag the ball destroyed, so from the next pass
                        // it plays the splat and is then removed.
                        balls.get(i).destroyed = true;
                    }
                }
                else {
                    Log.e("jkdfkjsfsd", "if destoryed at position " + i);
                    // The splat advances one frame every second draw. Thirteen frames take about
                    // 26 draws before the ball is flagged exploded.
                    if (balls.get(i).splatFrame < splatBitmaps.length) {
                        canvas.drawBitmap(splatBitmaps[balls.get(i).splatFrame], null, balls.get(i).getHitBox(), null);
                        balls.get(i).splatTick = (balls.get(i).splatTick + 1);
                        if (balls.get(i).splatTick % 2 == 0) {
                            balls.get(i).splatFrame = balls.get(i).splatFrame + 1;

                        }
                        // While the ball carries praise text, the text is drawn at the hit box's
                        // top. angle turns once per 500 ms of wall-clock time: a clock value
                        // ending in 250 ms gives 180 degrees.
                        if (balls.get(i).hasTextSet()) {
                            Matrix matrix = new Matrix();
                            int duration = 500;
                            float angle = ((System.currentTimeMillis() % duration) / (float) duration) * 360f;

                            matrix.reset();
                            balls.get(i).textTimer = balls.get(i).textTimer + 1;
                            Log.e("kjdfskfsf", "current angle is " + angle);
                            Rect bounds = new Rect();
                            balls.get(i).paint.getTextBounds(balls.get(i).text, 0, balls.get(i).text.length(), bounds);
                            int padding = 0;
                            int diff = 0;
                            float centerX = 0;
                            // Wider text is shifted left to centre it over the box: 100 px of text
                            // over a 60 px box starts 20 px left of the box. Narrower text starts
                            // half its width in from the left: 40 px over 60 px starts 20 px in
                            // and pivots on the box centre.
                            if (bounds.width() > balls.get(i).getHitBox().right - balls.get(i).getHitBox().left) {
                                centerX = bounds.width() / 2;
                                padding = (bounds.width() - (balls.get(i).getHitBox().right - balls.get(i).getHitBox().left)) / 2;
                                padding = balls.get(i).getHitBox().left - padding;

                            } else {
                                diff = (balls.get(i).getHitBox().right - balls.get(i).getHitBox().left) - bounds.width();
                                padding = balls.get(i).getHitBox().left + (bounds.width() / 2);
                                centerX = (balls.get(i).getHitBox().right - balls.get(i).getHitBox().left) / 2;
                            }

                            Log.e("ksdfksdf", "diff is " + diff);


                            // The text spins for its first frames, then stays still
                            if (balls.get(i).textTimer < 8) {
                                canvas.save();
                                canvas.rotate(angle, balls.get(i).getHitBox().left + centerX, balls.get(i).getHitBox().top);
                                canvas.drawText(balls.get(i).text, padding, balls.get(i).getHitBox().top, balls.get(i).paint);
                                canvas.restore();
                            } else {
                                canvas.drawText(balls.get(i).text, padding, balls.get(i).getHitBox().top, balls.get(i).paint);
                            }


                        }

                    }
                    else {
                        Log.e("kjhdfkjsfsdf", "ball explode set at position " + i);
                        balls.get(i).exploded = true;
                    }
                }
                i++;
            } catch (Exception e) {
                Log.e("jkdfkjsfsd", "this is error " + e.getMessage());
            }
        }
    }

    /**
     * Draws the extra ball for the frame. A destroyed ball plays the 13 splat frames, one every
     * second call, and is then flagged exploded. A live ball is moved, drawn as a coloured disc,
     * its bitmap, a sun-rays halo, a question-mark icon and a health bar, and then hit-tested
     * against flying darts. Missing bounds or bitmap, or any exception, set extraBall to null.
     */
    private void drawExtraBall(Canvas canvas) {
        try {
            if (extraBall != null) {

                if (extraBall.destroyed) {
                    if (extraBall.splatFrame < splatBitmaps.length) {

                        canvas.drawBitmap(splatBitmaps[extraBall.splatFrame], null, extraBall.getHitBox(), null);

                        extraBall.splatTick = extraBall.splatTick + 1;

                        if (extraBall.splatTick % 2 == 0) {
                            extraBall.splatFrame = extraBall.splatFrame + 1;

                        }

                    }
                    else {
                        // exploded makes updateBalls clear extraBall on the next tick.
                        extraBall.exploded = true;
                    }

                }
                else {


                    Rect rect = extraBall.getBoundingRect();
                    if (rect == null) {
                        Log.e("kjdhfksdsdf", "ball rect is null");
                    }
                    if (extraBall.ballBitmap == null) {
                        Log.e("kjdhfksdsdf", "ball backgroundBitmap is null");
                    }
                    if (rect != null && extraBall.ballBitmap != null) {
                        extraBall.move();
                        // updateBalls drops the extra ball once bottomEdge, the bounds' bottom
                        // plus 5 dp, passes bottomLimit.
                        extraBall.bottomEdge = rect.bottom + AppUtils.dpToPx(5);
                        extraBall.topEdge = rect.top - AppUtils.dpToPx(5);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
                        // Unlike in drawBalls, an id with no colour only skips the disc, and the
                        // ball stays in play.
                        if (extraBall != null && ballColors.containsKey(extraBall.getBallId())) {
                            int color=ballColors.get(extraBall.getBallId());

                            paint.setColor(color);
                            canvas.drawCircle(rect.left + AppUtils.dpToPx(17), rect.top + AppUtils.dpToPx(16), AppUtils.dpToPx(23), paint);
                        }

                        canvas.drawBitmap(extraBall.ballBitmap, null, new Rect(rect.left - AppUtils.dpToPx(12), rect.top - AppUtils.dpToPx(12), rect.right + AppUtils.dpToPx(12), rect.bottom + AppUtils.dpToPx(12)), null);
                        String value = extraBall.life + "";
                        int centerX = (rect.right - rect.left) / 2;


                        canvas.drawBitmap(sunRaysBitmap, null, new Rect(rect.left - AppUtils.dpToPx(8), rect.top - AppUtils.dpToPx(8), rect.right + AppUtils.dpToPx(8), rect.bottom + AppUtils.dpToPx(8)), null);

                        canvas.drawBitmap(extraBall.questionMark, null, new Rect(rect.left + AppUtils.dpToPx(2), rect.top + AppUtils.dpToPx(2), rect.right - AppUtils.dpToPx(2), rect.bottom - AppUtils.dpToPx(2)), null);
                        // Same bar formula as in drawBalls, against this ball's own initialLife.
                        long progress = (((rect.right - AppUtils.dpToPx(4)) - (rect.left + AppUtils.dpToPx(4))) * (extraBall.life)) / (extraBall.initialLife);
                        Log.e("jsdfhskf", "life progress " + progress);
                        canvas.drawBitmap(healthBarBitmap, null, new Rect(rect.left + AppUtils.dpToPx(4), rect.top - AppUtils.dpToPx(12), rect.left + AppUtils.dpToPx(4) + (int) progress, rect.top - AppUtils.dpToPx(8)), null);
                        if (centerDartFired || rightDartFired || leftDartFired) {
                            checkExtraBallDartHits(canvas, extraBall.getBoundingRect());
                        }
                    } else {
                        Log.e("kdjskfhjgsfssfd", "else part current extra item set to null item bottom ");
                        extraBall = null;
                    }
                }
            } else {
                Log.e("kdjskfhjgsfssfd", "else part currentite null");
            }
        } catch (Exception e) {
            Log.e("kdjskfhjgsfssfd", extraBall == null ? "if part current extra item is null " : "else part block current extra item set to null item bottom " + extraBall.bottomEdge + " isexploded " + extraBall.exploded);
            extraBall = null;
            Log.e("jkdfkjsfsd", "this is error " + e.getMessage());
        }
    }

    private void scheduleExplosionReset() {
        ((NewGameActivity) context).runOnUiThread(new DelayedExplosionModeResetPoster(this));
    }

    /**
     * Builds the catch rectangle around playerX, which intersectsTarget tests items against. It
     * then draws the darts, the dashed aim guides for arrowMode, the animated figure and finally
     * the gun bitmap over the rectangle. The rectangle's bottom sits at the view's bottom edge
     * less currentVerticalOffset.
     */
    private void drawArrows(Canvas canvas) {
        if (levelCompleted) {
            // Adds 18 dp per drawn frame once markLevelCompleted has run, so the player moves up
            // 18 dp each frame.
            currentVerticalOffset += AppUtils.dpToPx(18);
        }
        // catchMargin widens the rect on all four sides, or narrows it when negative. For example,
        // with 8 dp the rect is 16 dp wider and taller than the bitmap.
        targetRect = new Rect(playerX - gunBitmaps[gunFrame].getWidth() / 2 - catchMargin, screenHeight - gunBitmaps[gunFrame].getHeight() - currentVerticalOffset - catchMargin, playerX + gunBitmaps[gunFrame].getWidth() / 2 + catchMargin, (screenHeight - currentVerticalOffset) + catchMargin);

        drawDarts(canvas);

        int bulletLeft = playerX - AppUtils.dpToPx(2);
        Log.e("kjdhfksfs", "number of arrow " + arrowMode);
        // Arrow modes: 1 = single straight line, 2 = two spreading lines, 3 = three lines
        if (arrowMode == 1) {
            // Mode 1 runs from the gun bitmap's height down to the canvas bottom in 20 dp steps at
            // one x. Each dash is 6 dp wide and 8 dp tall.
            for (int i = gunBitmaps[gunFrame].getHeight(); i < canvas.getHeight(); i += AppUtils.dpToPx(20)) {
                canvas.drawRoundRect(new RectF(bulletLeft, i, bulletLeft + AppUtils.dpToPx(6), i + AppUtils.dpToPx(8)), AppUtils.dpToPx(3), AppUtils.dpToPx(3), arrowPaint);
                Log.e("sdkfjhsdks", "drawng rectangle " + i + " canvas height " + canvas.getHeight());
            }
        }
        else if (arrowMode == 2) {

            int xPos = playerX - AppUtils.dpToPx(2) + AppUtils.dpToPx(5);
            // Mode 2 guides start at the canvas bottom and step 20 dp up, each dash 2 dp further
            // out than the last. The two lines spread as they rise, much as the left and right
            // darts drift outward in drawDarts.
            for (int j = canvas.getHeight(); j > 0; j -= AppUtils.dpToPx(20)) {

                Log.e("jdsfkdsfsfs", "xpos in left " + xPos);

                canvas.drawRoundRect(new RectF(xPos, j, xPos + AppUtils.dpToPx(6), j + AppUtils.dpToPx(8)), AppUtils.dpToPx(3), AppUtils.dpToPx(3), arrowPaint);
                xPos = xPos + AppUtils.dpToPx(2);
            }

            xPos = playerX - AppUtils.dpToPx(2) - AppUtils.dpToPx(5);
            Log.e("kjhdfjksfs", "xpos is " + xPos);
            for (int j = canvas.getHeight(); j > 0; j -= AppUtils.dpToPx(20)) {
                canvas.drawRoundRect(new RectF(xPos, j, xPos + AppUtils.dpToPx(6), j + AppUtils.dpToPx(8)), AppUtils.dpToPx(3), AppUtils.dpToPx(3), arrowPaint);
                xPos = xPos - AppUtils.dpToPx(2);
            }

        }
        else if (arrowMode == 3) {
            Log.e("kjhdfjksfs", "xpos is " + bulletLeft);
            for (int j = canvas.getHeight(); j > 0; j -= AppUtils.dpToPx(20)) {
                Log.d("jdsfkdsfsfs", "xpos in center " + bulletLeft);
                canvas.drawRoundRect(new RectF(bulletLeft, j, bulletLeft + AppUtils.dpToPx(6), j + AppUtils.dpToPx(8)), AppUtils.dpToPx(3), AppUtils.dpToPx(3), arrowPaint);
            }

            Log.e("kjhdfjksfs", "xpos is " + bulletLeft);
            // Mode 3 adds a straight centre line, and its outer lines start 10 dp from playerX
            // instead of 5 dp.
            int xPos = playerX - AppUtils.dpToPx(2) + AppUtils.dpToPx(10);
            for (int j = canvas.getHeight(); j > 0; j -= AppUtils.dpToPx(20)) {
                Log.e("jdsfkdsfsfs", "xpos in left " + xPos);
                canvas.drawRoundRect(new RectF(xPos, j, xPos + AppUtils.dpToPx(6), j + AppUtils.dpToPx(8)), AppUtils.dpToPx(3), AppUtils.dpToPx(3), arrowPaint);
                xPos = xPos + AppUtils.dpToPx(2);
            }

            xPos = playerX - AppUtils.dpToPx(2) - AppUtils.dpToPx(10);
            Log.e("kjhdfjksfs", "xpos is " + xPos);
            for (int j = canvas.getHeight(); j > 0; j -= AppUtils.dpToPx(20)) {
                canvas.drawRoundRect(new RectF(xPos, j, xPos + AppUtils.dpToPx(6), j + AppUtils.dpToPx(8)), AppUtils.dpToPx(3), AppUtils.dpToPx(3), arrowPaint);
                xPos = xPos - AppUtils.dpToPx(2);
            }
        }
        else {
            // Any other mode draws longer dashes, 30 dp tall every 50 dp, from the gun's height
            // down.
            for (int i = gunBitmaps[gunFrame].getHeight(); i < canvas.getHeight(); i += AppUtils.dpToPx(50)) {
                canvas.drawRoundRect(new RectF(bulletLeft, i, bulletLeft + AppUtils.dpToPx(6), i + AppUtils.dpToPx(30)), AppUtils.dpToPx(3), AppUtils.dpToPx(3), arrowPaint);
                Log.e("sdkfjhsdks", "drawng rectangle " + i + " canvas height " + canvas.getHeight());
            }
        }

        // The figure moves to the next slot on every even frameCounter and restarts after reaching
        // the last slot. Traced from 0, the slots drawn are 1, 1, 2, 2, 3, 3, 4, 4, 5, 0, and then
        // the cycle repeats. Slots 0 to 2 hold one pose and 3 to 5 the other, so each pose shows
        // for 5 of every 10 frames.
        if (figureBitmaps.length - 1 > figureFrame) {
            if (frameCounter % 2 == 0) ++figureFrame;
            ++frameCounter;
        } else {
            figureFrame = 0;
            frameCounter = 0;
        }
        // The figure is 32 dp wide and 52 dp tall, bottom-aligned with the catch rectangle and
        // starting 16 dp left of it.
        int offTop = targetRect.bottom + AppUtils.dpToPx(0);
        int offSide = targetRect.left - AppUtils.dpToPx(16);
        Rect rect = new Rect(offSide, offTop - AppUtils.dpToPx(52), offSide + AppUtils.dpToPx(32), offTop);
        canvas.drawBitmap(figureBitmaps[figureFrame], null, rect, null);
        canvas.drawBitmap(gunBitmaps[gunFrame], null, targetRect, null);
    }

    /**
     * With no dart in flight, the meter is held at 100. The first frame after a throw places the
     * fired darts above the player. Later frames move each fired dart up by its riseStep until
     * it passes the top.
     */
    private void drawDarts(Canvas canvas) {

        if (!centerDartFired && !rightDartFired && !leftDartFired) {
            if (context != null && context instanceof NewGameActivity) {
                ((NewGameActivity) context).updateThrowPower(100);
                throwPowerValue = 0;


                centerDartFired = false;
                leftDartFired = false;
                rightDartFired = false;
            }

        }
        else {

            Log.e("jdfjkdsfsf", "inside 840");

            // All three visible flags being false marks the first frame of a throw. They are set
            // true together, even for darts not fired, so later frames take the moving branch
            // until the darts are reset.
            if (!centerDart.visible && !leftDart.visible && !rightDart.visible) {
                Log.e("jdfjkdsfsf", "inside 841");

                Log.e("ksdjfkldsfd", "draw first time dart");


                centerDart.visible = true;
                leftDart.visible = true;
                rightDart.visible = true;
                if (arrowMode == 2) {

                    if (leftDartFired) {

                        leftDart.x = playerX - AppUtils.dpToPx(6);
                        // The start y puts the icon's bottom 20 dp below the top of the gun
                        // bitmap, measured from the view's bottom edge. It uses screenHeight, not
                        // the lifted catch rectangle. In mode 2 the darts start 6 dp either side
                        // of playerX.
                        leftDart.y = screenHeight - gunBitmaps[gunFrame].getHeight() - leftDart.icon.getHeight() + AppUtils.dpToPx(20);
                        leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.icon.getWidth(), leftDart.y + leftDart.icon.getHeight());
                        canvas.drawBitmap(leftDart.icon, null, leftDart.bounds, null);
                    }
                    if (rightDartFired) {

                        rightDart.x = playerX + AppUtils.dpToPx(6);
                        rightDart.y = screenHeight - gunBitmaps[gunFrame].getHeight() - rightDart.icon.getHeight() + AppUtils.dpToPx(20);
                        rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.icon.getWidth(), rightDart.y + rightDart.icon.getHeight());
                        canvas.drawBitmap(rightDart.icon, null, rightDart.bounds, null);
                    }

                }
                else if (arrowMode == 3) {

                    Log.e("sdfsfsfsfsf", "inside arrow 3 initializing isCenterDartFired " + centerDartFired + " isLeftDartFired " + leftDartFired + " isRightDartFired " + rightDartFired);
                    if (centerDartFired) {

                        // In mode 3 the center dart starts 3 dp left of playerX, the left dart 24
                        // dp left and the right dart 15 dp right.
                        centerDart.x = playerX - AppUtils.dpToPx(3);
                        centerDart.y = screenHeight - gunBitmaps[gunFrame].getHeight() - centerDart.icon.getHeight() + AppUtils.dpToPx(20);
                        centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.icon.getWidth(), centerDart.y + centerDart.icon.getHeight());
                        canvas.drawBitmap(centerDart.icon, null, centerDart.bounds, null);
                    }
                    if (leftDartFired) {

                        leftDart.x = playerX - AppUtils.dpToPx(24);
                        leftDart.y = screenHeight - gunBitmaps[gunFrame].getHeight() - leftDart.icon.getHeight() + AppUtils.dpToPx(20);
                        leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.icon.getWidth(), leftDart.y + leftDart.icon.getHeight());
                        canvas.drawBitmap(leftDart.icon, null, leftDart.bounds, null);
                    }
                    if (rightDartFired) {

                        rightDart.x = playerX + AppUtils.dpToPx(15);
                        rightDart.y = screenHeight - gunBitmaps[gunFrame].getHeight() - rightDart.icon.getHeight() + AppUtils.dpToPx(20);
                        rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.icon.getWidth(), rightDart.y + rightDart.icon.getHeight());
                        canvas.drawBitmap(rightDart.icon, null, rightDart.bounds, null);
                    }
                    Log.e("sdfsfsfsfsf", "arrow 3 initializing right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);
                }
                else {
                    // Mode 1 and any other mode place only the center dart.
                    if (centerDartFired) {

                        centerDart.x = playerX - AppUtils.dpToPx(3);
                        centerDart.y = screenHeight - gunBitmaps[gunFrame].getHeight() - centerDart.icon.getHeight() + AppUtils.dpToPx(20);
                        centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.icon.getWidth(), centerDart.y + centerDart.icon.getHeight());
                        canvas.drawBitmap(centerDart.icon, null, centerDart.bounds, null);
                    }
                }


                Log.e("sdfsfsfsfsf", "initializing right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);
            }
            else {
                Log.e("jdfjkdsfsf", "inside 903 moving dart ");
                Log.e("ksdjfkldsfd", "moving dart");
                // Counts flight frames. On every eighth one the meter gets throwPowerValue, which
                // then goes up by one, and the tick wraps at 64. The meter thus shows 0, 1, 2 and
                // so on at frames 8, 16 and 24 of a throw, until a hit or miss resets the value.
                throwPowerTick += 1;
                if (throwPowerTick % 8 == 0) {
                    if (context != null && context instanceof NewGameActivity) {

                        ((NewGameActivity) context).updateThrowPower(throwPowerValue++);

                    }
                }

                if (throwPowerTick == 64) {
                    throwPowerTick = 0;

                }
                Log.e("sdfsfsfsfsf", "right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);

                // A dart at or above the top edge is reset, and if it was in flight this counts as
                // a miss: the meter refills to 100, the activity's onDartMissed runs, and hitCount
                // and correctHits restart. The fired flag is also cleared only inside the
                // NewGameActivity check.
                if (rightDart.y <= 0) {
                    rightDart.reset();

                    if (rightDartFired) {
                        if (context != null && context instanceof NewGameActivity) {
                            ((NewGameActivity) context).updateThrowPower(100);

                            ((NewGameActivity) context).onDartMissed();
                            hitCount = 0;
                            correctHits = 0;
                            rightDartFired = false;
                            throwPowerValue = 0;
                        }

                    }

                }
                else {

                    if (arrowMode == 2) {
                        Log.e("jkdhsfsfsf", "nnumb of arrow two isRightDartFired " + rightDartFired + " dart x " + rightDart.x);
                        if (rightDartFired) {

                            // In mode 2 the right dart rises by riseStep each frame and moves 2 dp
                            // right on every second frame. In mode 3 it moves only every third
                            // frame, for a narrower spread. The left dart mirrors this.
                            rightDart.y = rightDart.y - rightDart.riseStep;
                            rightDart.animFrame++;
                            if (rightDart.animFrame % 2 == 0) {
                                rightDart.x = rightDart.x + AppUtils.dpToPx(2);
                            }
                            Log.e("jkdhsfsfsf", "inside if condition getInDp(6) " + AppUtils.dpToPx(6) + " dart x " + rightDart.x);
                            rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.icon.getWidth(), rightDart.y + rightDart.icon.getHeight());
                            canvas.drawBitmap(rightDart.icon, null, rightDart.bounds, null);

                        }
                    }
                    else if (arrowMode == 3) {
                        if (rightDartFired) {

                            rightDart.y = rightDart.y - rightDart.riseStep;
                            rightDart.animFrame++;
                            if (rightDart.animFrame % 3 == 0) {
                                rightDart.x = rightDart.x + AppUtils.dpToPx(2);
                            }
                            rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.icon.getWidth(), rightDart.y + rightDart.icon.getHeight());
                            canvas.drawBitmap(rightDart.icon, null, rightDart.bounds, null);

                        }
                    }
                }


                if (leftDart.y <= 0) {
                    leftDart.reset();
                    if (leftDartFired) {
                        if (context != null && context instanceof NewGameActivity) {
                            ((NewGameActivity) context).updateThrowPower(100);

                            ((NewGameActivity) context).onDartMissed();
                            hitCount = 0;
                            correctHits = 0;
                            leftDartFired = false;
                            throwPowerValue = 0;
                        }
                    }

                }
                else {

                    if (arrowMode == 2) {
                        Log.e("jkdhsfsfsf", "nnumb of arrow two isLeftDartFired " + leftDartFired + " dart x " + rightDart.x);
                        if (leftDartFired) {
                            leftDart.y = leftDart.y - leftDart.riseStep;
                            leftDart.animFrame++;
                            if (leftDart.animFrame % 2 == 0) {
                                leftDart.x = leftDart.x - AppUtils.dpToPx(2);
                            }

                            leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.icon.getWidth(), leftDart.y + leftDart.icon.getHeight());

                            canvas.drawBitmap(leftDart.icon, null, leftDart.bounds, null);

                        }
                    }
                    else if (arrowMode == 3) {
                        if (leftDartFired) {
                            leftDart.y = leftDart.y - leftDart.riseStep;
                            leftDart.animFrame++;
                            if (leftDart.animFrame % 3 == 0) {
                                leftDart.x = leftDart.x - AppUtils.dpToPx(2);
                            }
                            leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.icon.getWidth(), leftDart.y + leftDart.icon.getHeight());
                            canvas.drawBitmap(leftDart.icon, null, leftDart.bounds, null);

                        }
                    }
                }

                if (centerDart.y <= 0) {

                    centerDart.reset();
                    if (centerDartFired) {
                        if (context != null && context instanceof NewGameActivity) {
                            ((NewGameActivity) context).updateThrowPower(100);

                            ((NewGameActivity) context).onDartMissed();
                            hitCount = 0;
                            correctHits = 0;
                            centerDartFired = false;
                            throwPowerValue = 0;
                        }
                    }
                }
                else {
                    // The center dart rises straight, with no sideways drift.
                    if (centerDartFired) {

                        centerDart.y = centerDart.y - centerDart.riseStep;

                        centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.icon.getWidth(), centerDart.y + centerDart.icon.getHeight());

                        canvas.drawBitmap(centerDart.icon, null, centerDart.bounds, null);
                    }
                }

            }

        }
    }

    /**
     * The thread is stopped before the bitmaps are recycled because the frame code draws them. The
     * context is dropped last.
     */
    public void releaseResources() {
        soundManager.stop();
        stopDrawThread();
        recycleBitmaps();
        context = null;
    }

    /**
     * The praise text follows the streak: hitCount 0 or 1 gives wowText, 2 awesomeText, 3
     * massiveText, 4 perfectText and 5 outstandingText. A hitCount of 6 or more gives greatText
     * drawn with outstandingPaint. The text stays on the ball and is shown while its splat plays.
     */
    private void setExpression(int index) {

        if (hitCount < 2) {
            balls.get(index).setText(wowText, wowPaint);
        }
        else if (hitCount < 3) {
            balls.get(index).setText(awesomeText, awesomePaint);
        }
        else if (hitCount < 4) {
            balls.get(index).setText(massiveText, massivePaint);
        }
        else if (hitCount < 5) {
            balls.get(index).setText(perfectText, perfectPaint);
        }
        else if (hitCount < 6) {
            balls.get(index).setText(outstandingText, outstandingPaint);
        }
        else {
            balls.get(index).setText(greatText, outstandingPaint);
        }
    }

    /**
     * Under sensor control, moves the player left by |intensity| × 2 dp: an intensity of 1.5 moves
     * it 6 px if 2 dp is 4 px. The edge test runs before the move, so playerX can end up to one
     * step past half the gun width. At the edge, tutorial step 1 advances.
     */
    public void onTiltLeft(float intensity) {
        if (sensorControl) {

            if (playerX > gunBitmaps[gunFrame].getWidth() / 2 + 0) {
                playerX = (int) (playerX - Math.abs(intensity) * AppUtils.dpToPx(2));
            } else if (context instanceof NewGameActivity) {
                if (NewGameActivity.tutorialStep == 1) {
                    ((NewGameActivity) context).advanceTutorial();
                }
            }
        }



    }

    /**
     * Lowers the missed count by less, never below zero.
     */
    public void restoreMissed(int less) {
        this.missedCount = Math.max(0, this.missedCount - less);
        Log.e("kjdsfkffsf", " after update missed ball count " + less);
    }

    /**
     * Called when the target changes. onBallHit and drawBalls compare each kill's id with ballId,
     * lower remaining, and pass position along with it to the activity. updateBalls counts misses
     * only for this id.
     */
    public void setTargetBall(int ballId, int remaining, int position) {
        Log.e("kjdfhsdfsdf", "this is current ball id " + ballId);
        Log.e("kjdfhsdfsdf", "this is current ball id " + ballId);
        targetBallId = ballId;
        targetRemaining = remaining;
        targetPosition = position;
    }

    /**
     * Takes effect after the current frame is posted. run() then waits on pauseLock until resume
     * or stopDrawThread clears paused.
     */
    public void pause() {
        Log.e("kjhdfksdfsddf", "pause is called");
        synchronized (pauseLock) {
            paused = true;
        }
    }

    /**
     * Recycles the player and bubble bitmaps, then nulls the lists and arrays. Drawing after this
     * would fail, which is why releaseResources stops the thread first.
     */
    public void recycleBitmaps() {
        if (gunBitmaps != null && gunBitmaps[0] != null) {
            gunBitmaps[0].recycle();
        }

        if (bottomBubble != null) {
            bottomBubble.recycle();
        }

        if (gunBitmaps != null) {
            gunBitmaps[0] = null;
        }
        balls.clear();
        gunBitmaps = null;
        splatBitmaps = null;
        bottomBubble = null;
        balls = null;

    }

    /**
     * Before startGame this returns without touching paused. Otherwise notifyAll wakes run() from
     * its wait on pauseLock.
     */
    public void resume() {
        if (!gameStarted) {
            return;
        }
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
    }

    /**
     * Starts the loop only when the surface exists and no thread object is held. surfaceCreated
     * calls it, and a call before that just logs. running is set before start() so the loop's
     * first test passes.
     */
    public void startDrawThread() {
        Log.e("kjhdfksdfsddf", "startDrawThread is called ");
        if (surfaceReady && drawThread == null) {
            drawThread = new Thread(this, "Draw thread");
            running = true;
            drawThread.start();
        } else {
            Log.e("kjhdfksdfsddf", "else part startDrawThread is called ");
        }
    }

    public void onStop() {

    }

    /**
     * running is cleared before joining, so the loop in run() exits after its current frame.
     * paused is cleared too, and pauseLock notified, so a thread waiting while paused exits too.
     */
    public void stopDrawThread() {
        if (drawThread == null) {
            Log.d("surface", "DrawThread is null");
            return;
        }
        running = false;
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
        // join(500) returns after at most 500 ms even if the thread is still running, and that
        // also breaks out of this loop. Only an exception from join repeats the wait, and
        // drawThread is cleared either way.
        while (true) {
            try {
                Log.d("surface", "Request last frame");
                drawThread.join(500);
            } catch (Exception e) {
                Log.e("surface", "Could not join with draw thread");
                continue;
            }
            break;
        }
        drawThread = null;
    }

    /**
     * Installs the level's ball ids, colours and item icons by reference, fills balls with
     * GameConfig.maxBalls sprites of random ids, and marks the game started so tick and
     * renderFrame run. idList must not be empty when maxBalls is above 0, since Random.nextInt
     * rejects a bound of 0.
     */
    public void startGame(ArrayList<Integer> idList, HashMap<Integer, Integer> colors, HashMap<Integer, Integer> itemIcons, boolean endless) {
        Log.e("kjfjkdfsdf", "start init is called");
        endlessMode = endless;
        ballIdList = idList;
        ballColors = colors;
        this.itemIcons = itemIcons;

        balls = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < GameConfig.maxBalls; i++) {
            // Ball ids are the list ids themselves, as in the refill and the extra ball in
            // updateBalls.
            int ballId = idList.get(random.nextInt(idList.size()));
            balls.add(new BallSprite(context, ballId, soundManager, endless));
        }
        gameStarted = true;
        paused = false;


    }

    /**
     * Shared setup for every constructor. It stores the context, registers this view for its own
     * surface callbacks and starts the sound player. It then reads screen size, arrow mode, scores
     * and dart damage from AppPreferences, and decodes the bitmaps, fonts and paints the frame
     * code draws with. Balls are not created here; startGame does that.
     */
    public void initResources(Context mcontext) {
        this.context = mcontext;
        pauseLock = new Object();
        Log.e("kjfjkdfsdf", "on init here");
        // Registering for the callbacks is what makes surfaceCreated start the loop and
        // surfaceDestroyed stop it.
        getHolder().addCallback(this);
        setFocusable(true);
        Log.e("ksdfnsfsfd", " calling dual dart game constrctor ");
        soundManager = new SoundPlayer(mcontext);
        soundManager.start();
        prefs = new AppPreferences(mcontext);
        screenHeight = prefs.getDeviceHeight();
        screenWidth = prefs.getDeviceWidth();

        arrowMode = prefs.getCurrentGunArrowCount();

        if (NewDualGameActivity.steeringMode == 1) {
            sensorControl = true;
        } else {
            sensorControl = false;
        }
        // sensorControl always ends false here. renderFrame sets it again from
        // NewDualGameActivity.steeringMode on every frame.
        sensorControl = false;

        correctHitScore = prefs.getCorrectBallHitBonus();
        wrongHitScore = prefs.getWrongBallHitBonus();
        bottomBubble = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_bubble);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_background);
        sunRaysBitmap = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.sun_rays);

        sunRaysBitmap = Bitmap.createScaledBitmap(sunRaysBitmap, AppUtils.dpToPx(52), AppUtils.dpToPx(52), false);

        random = new Random();
        centerDart = new DartSprite(mcontext);
        leftDart = new DartSprite(mcontext);
        rightDart = new DartSprite(mcontext);

        currentVerticalOffset = 0;
        levelCompleted = false;

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/baveuse.ttf");

        wowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        wowPaint.setColor(0xFFFFB74D); // Light orange
        wowPaint.setTextSize(AppUtils.dpToPx(14));
        wowPaint.setTypeface(font);
        wowPaint.setAntiAlias(true);

        awesomePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        awesomePaint.setColor(0xFF673AB7);
        awesomePaint.setTextSize(AppUtils.dpToPx(16));
        awesomePaint.setTypeface(font);
        awesomePaint.setAntiAlias(true);

        massivePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        massivePaint.setColor(0xE9EC407A); // Pink with transparency
        massivePaint.setTextSize(AppUtils.dpToPx(16));
        massivePaint.setTypeface(font);
        massivePaint.setAntiAlias(true);

        perfectPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        perfectPaint.setColor(0xFF7C4DFF);
        perfectPaint.setTextSize(AppUtils.dpToPx(16));
        perfectPaint.setTypeface(font);
        perfectPaint.setAntiAlias(true);

        outstandingPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        outstandingPaint.setColor(0xFFC873F4);
        outstandingPaint.setTextSize(AppUtils.dpToPx(18));
        outstandingPaint.setTypeface(font);
        outstandingPaint.setAntiAlias(true);

        greatPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        greatPaint.setColor(0xFFE04F5F);
        greatPaint.setTextSize(AppUtils.dpToPx(18));
        greatPaint.setTypeface(font);
        greatPaint.setAntiAlias(true);

        Typeface baveuseFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/baveuse.ttf");
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(AppUtils.dpToPx(14));
        textPaint.setTypeface(baveuseFont);
        textPaint.setAntiAlias(true);

        // Three copies of each of two poses fill the six slots, so the frame counter in drawArrows
        // switches pose halfway through each cycle.
        figureBitmaps[0] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.faugi);
        figureBitmaps[1] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.faugi);
        figureBitmaps[2] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.faugi);
        figureBitmaps[3] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.faugi_2);
        figureBitmaps[4] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.faugi_2);
        figureBitmaps[5] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.faugi_2);

        healthBarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.health_red);
        healthBarBitmap = Bitmap.createScaledBitmap(healthBarBitmap, AppUtils.dpToPx(68), AppUtils.dpToPx(16), false);
        AssetManager assets = mcontext.getAssets();


        try {
            // The gun bitmap comes from assets at image/<selected gun>.png. If the asset cannot be
            // opened, the IOException is dropped and gunBitmaps[0] stays null.
            String imageId = "image/" + prefs.getCurrentSelectedGun() + ".png";


            InputStream ims = assets.open(imageId);

            gunBitmaps[0] = BitmapFactory.decodeStream(ims);
            int toDevice = AppUtils.dpToPx(4);
            // Each side is divided by 4 dp and multiplied by 2 dp in integer arithmetic, roughly
            // halving it. If 4 dp is 8 px and 2 dp is 4 px, 100 px becomes 100 / 8 = 12, times 4,
            // so 48 px.
            int width = 1 * gunBitmaps[0].getWidth() / toDevice * AppUtils.dpToPx(2);
            int height = 1 * gunBitmaps[0].getHeight() / toDevice * AppUtils.dpToPx(2);
            gunBitmaps[0] = Bitmap.createScaledBitmap(gunBitmaps[0], width, height, false);
            ims.close();
        } catch (IOException e) {
        }
        splatBitmaps[0] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_1);
        splatBitmaps[1] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_2);
        splatBitmaps[2] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_3);
        splatBitmaps[3] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_4);
        splatBitmaps[4] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_5);
        splatBitmaps[5] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_6);
        splatBitmaps[6] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_7);
        splatBitmaps[7] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_8);
        splatBitmaps[8] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_9);
        splatBitmaps[9] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_10);
        splatBitmaps[10] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_11);
        splatBitmaps[11] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_12);
        splatBitmaps[12] = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.dart_splater_13);

        hitDetectionZone = new Rect(0, screenHeight / 4, screenWidth, screenHeight / 2);

        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(mcontext.getResources().getColor(R.color.heading_icon_back));

        overlayPaint.setAntiAlias(true);
        int overlayColor = mcontext.getResources().getColor(R.color.overlay_light_70);
        overlayPaint.setColor(overlayColor);

        barRect = new RectF(AppUtils.dpToPx(20), screenHeight - AppUtils.dpToPx(24), screenWidth - AppUtils.dpToPx(20), screenHeight - AppUtils.dpToPx(22));


        leftCapRect = new RectF(AppUtils.dpToPx(3), screenHeight - AppUtils.dpToPx(27), AppUtils.dpToPx(16), screenHeight - AppUtils.dpToPx(18));

        rightCapRect = new RectF(screenWidth - AppUtils.dpToPx(16), screenHeight - AppUtils.dpToPx(27), screenWidth - AppUtils.dpToPx(3), screenHeight - AppUtils.dpToPx(18));

        balls = new ArrayList<>();

        playerX = screenWidth / 2;
        playerY = screenHeight - AppUtils.dpToPx(100);
        // For example, 4 gun upgrades and 3 arrow upgrades give 7 damage per dart.
        dartDamage = prefs.getGunUpdateCount() + prefs.getArrowUpdateCount();
    }

    /**
     * Draws one frame when the loop is running and the game has started. The order is background,
     * balls, extra ball, bottom bubble, the player with guides and darts, and then the falling
     * items, which are also moved, aged and caught here. Later draws cover earlier ones.
     */
    public void renderFrame(Canvas canvas) {
        Log.e("kjfjkdfsdf", "on render isRunning " + running + " isGameStart " + gameStarted);
        if (!running || !gameStarted) return;
        if (NewDualGameActivity.steeringMode == 1) {
            sensorControl = true;
        } else {
            sensorControl = false;
        }

        // Size comes from the canvas each frame, so bottomLimit and everything placed from
        // screenWidth and screenHeight follow the surface.
        screenWidth = canvas.getWidth();
        screenHeight = canvas.getHeight();
        bottomLimit = screenHeight - AppUtils.dpToPx(68);
        // The bubble, full width and 160 dp tall, is drawn after the balls over the bottom 160 dp.
        // Balls therefore pass behind it before reaching bottomLimit, 68 dp above the bottom.
        bottomBubble = Bitmap.createScaledBitmap(bottomBubble, screenWidth, AppUtils.dpToPx(160), false);
        canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, screenWidth, screenHeight), null);

        drawBalls(canvas);
        if (extraBall != null) {
            drawExtraBall(canvas);
        }

        canvas.drawBitmap(bottomBubble, 0, screenHeight - AppUtils.dpToPx(160), null);


        drawArrows(canvas);
        int i = 0;
        while (i < fallingItems.size()) {
            CollectibleItem item = fallingItems.get(i);

            canvas.drawBitmap(item.bitmap, null, item.getBounds(), null);

            // Items fall until their y is within 40 dp of the bottom, then rest there until caught
            // or aged out. At the 32 ms minimum frame time, 1000 frames is at least 32 seconds.
            if (canvas.getHeight() - AppUtils.dpToPx(40) > item.y) {
                item.fall();

            }
            item.age++;
            // item.age counts frames. After 1000 frames an uncollected item is removed. Overlap
            // with the catch rectangle applies it and removes it at once.
            if (item.age <= 1000) {
                if (!intersectsTarget(item.getBounds())) {
                    i++;
                    continue;
                }
                item.playPickupSound();
                Log.e("kjhdfdskfdsf", "item id is " + item.getKind());
                applyPowerUp(item);
            }
            // Reached both for a caught item and for one older than 1000 frames. i stays put
            // because the next item slides into place.
            fallingItems.remove(i);
        }


    }

    /**
     * Called by the activity. From the next frame, drawArrows lifts the player 18 dp per frame.
     */
    public void markLevelCompleted() {
        Log.e("skdfsfshskd", "set level completed");
        levelCompleted = true;

    }

    public void onTiltRight(float intensity) {
        if (sensorControl) {

            if (playerX < screenWidth - gunBitmaps[gunFrame].getWidth() / 2) {
                playerX = (int) (playerX + Math.abs(intensity) * AppUtils.dpToPx(2));
            } else if (context instanceof NewGameActivity) {
                if (NewGameActivity.tutorialStep == 1) {
                    ((NewGameActivity) context).advanceTutorial();
                }
            }
        }



    }


    /**
     * Clears a finished extra ball, removes fallen or finished balls, then refills the list toward
     * GameConfig.maxBalls.
     */
    private void updateBalls() {
        // Clears the extra ball if it fell past the cull line, was never positioned (bottomEdge
        // still 0), or finished its splat, so a new one can be made below.
        if (extraBall != null) {
            if (extraBall.bottomEdge > bottomLimit || extraBall.bottomEdge == 0 || extraBall.exploded) {
                Log.e("kdjskfhjgsfssfd", "current extra item set to null item bottom " + extraBall.bottomEdge + " isexploded " + extraBall.exploded);
                extraBall = null;
            }
        }
        if (balls != null) {
            Log.e("kdjskfsfssfd", "outside of loop inside thread");
            int ballFallenShift = 0;
            int index = 0;
            while (index < balls.size()) {
                Log.e("kdjskfsfssfd", "this is current list size " + balls.size() + "  is isExploded position " + index + " " + balls.get(index).exploded + " is destroyed " + balls.get(index).destroyed + " this is bottom back " + balls.get(index).bottomLimit + " invisible length " + bottomLimit);
                Log.e("fskfsdfdf", "this is ueser satus at position " + index + ", " + balls.get(index).exploded);
                // A target ball going past the cull line without exploding is a miss, counted and
                // reported before the removal below.
                if (balls.get(index).bottomLimit > bottomLimit && !balls.get(index).exploded) {
                    if (balls.get(index).getBallId() == targetBallId) {
                        if (context != null && context instanceof NewGameActivity) {
                            ((NewGameActivity) context).onMissedBallsChanged(++missedCount);
                            Log.e("kjdsfkffsf", "miss ball count 792 " + missedCount);
                        }
                    }


                }

                // A ball stays only while on screen, positioned, and not exploded. Everything else
                // is removed, and ballFallenShift counts the removals.
                if (balls.get(index).bottomLimit <= bottomLimit && balls.get(index).bottomLimit != 0 && !balls.get(index).exploded) {
                    index++;
                    continue;
                }
                balls.remove(index);
                ballFallenShift = ballFallenShift + 1;
            }
            if (balls.size() < GameConfig.maxBalls) {
                Log.d("kjdshfkjsdf", "random ball adding current ball list size  " + balls.size() + " remove item no " + ballFallenShift);
                // Removed balls are normally replaced one for one. idleFrames grows on ticks that
                // find the list short but removed nothing, and once it passes 6 the whole
                // shortfall is added: with maxBalls 5 and 3 balls after seven such ticks, 2 are
                // added.
                if (ballFallenShift == 0) {
                    idleFrames++;
                } else {
                    idleFrames = 0;
                }
                int ballsToAdd = ballFallenShift;
                if (idleFrames > 6) {
                    ballsToAdd = GameConfig.maxBalls - balls.size();
                }
                // A new extra ball is made whenever none exists and the list is short. itemIcons
                // must not be empty here, since Random.nextInt rejects a bound of 0.
                if (extraBall == null && ballIdList.size()>0){
                    Log.e("kdjskfhjgsfssfd", "creating extra item ");
                    Random random = new Random();
                    int extraBallId = ballIdList.get(random.nextInt(ballIdList.size()));
                    // nextInt(size) + 1 is clamped to size - 1. With 4 icons, the draws 1, 2, 3
                    // and 4 become 1, 2, 3 and 3, so index 3 is twice as likely and 0 is not
                    // chosen. With 1 icon the index is 0.
                    int selectedIndex = random.nextInt(itemIcons.size()) + 1;

                    if (itemIcons.size() <= selectedIndex) {
                        selectedIndex = itemIcons.size() - 1;
                    }
                    extraBall = new Ball(context, extraBallId, soundManager, itemIcons.get(selectedIndex), selectedIndex, endlessMode);
                    Log.e("kdjskfhjgsfssfd", "created extra item randomballId " + extraBall.getBallId());
                } else {
                    Log.e("kdjskfsfssfd", "current extra item is not null ");
                }


                for (int i = 0; i < ballsToAdd; i++) {
                    idleFrames = 0;
                    Random randomNumber = new Random();
                    int ballId = -1;
                    // Ids come from ballIdList when it has any, or else from a random number below
                    // the colour count. An id of 0 becomes 1 either way.
                    if(ballIdList.size()>0){
                        ballId = ballIdList.get(randomNumber.nextInt(ballIdList.size()));
                    }else{
                        ballId = randomNumber.nextInt(ballColors.size());
                    }
                    if (ballId == 0) ballId = 1;

                    Log.v("kjdshfkjsdf", "adding ball id  " + ballId);

                    // Balls added here are drawn by renderFrame, which sets their bottomLimit,
                    // before the next tick checks them.
                    balls.add(new BallSprite(context, ballId, soundManager, endlessMode));
                    Log.e("kjdfdsfhfks", "adding item to list " + balls.size());
                }

            }
        }
    }

    /**
     * Game-state step of each frame, run before renderFrame inside the holder lock. It does
     * nothing until the loop is running and startGame has run.
     */
    public void tick() {
        Log.e("kjfjkdfsdf", "on logic tick");
        if (!running || !gameStarted) return;
        updateBalls();

    }

    /**
     * Frames are drawn by run() through lockCanvas, not by onDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("kjdfhsfsdf", "this is ondraw method");

    }

    /**
     * Handles releases and drags. A release in the lower half with no dart in flight fires the
     * darts for arrowMode, advances tutorial step 2, drops the meter to 0 and schedules the 200 ms
     * reset task. A drag moves the player to the finger's x unless sensor control is on. Returning
     * true keeps the view receiving the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            Log.e("sdjfhksfsf", " action up isCenterDartFired " + centerDartFired + " isRightDartFired " + rightDartFired + " isLeftDartFired " + leftDartFired);
            if (event.getY() > screenHeight / 2 && (!centerDartFired && !rightDartFired && !leftDartFired)) {

                if (arrowMode == 1) {

                    centerDartFired = true;

                }
                else if (arrowMode == 2) {
                    rightDartFired = true;
                    leftDartFired = true;

                }
                else {
                    centerDartFired = true;
                    rightDartFired = true;
                    leftDartFired = true;
                }
                if (context instanceof NewGameActivity) {
                    if (NewGameActivity.tutorialStep == 2) {
                        ((NewGameActivity) context).advanceTutorial();
                    }
                }
                if (context instanceof NewGameActivity) {
                    ((NewGameActivity) context).updateThrowPower(0);

                }


                scheduleReset();

            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.e("sdjfhksfsf", "action MOVE");
            if (!sensorControl) {

                Log.e("sdjfhksfsf", "not sensor move ");
                playerX = Math.round(event.getX());
            }


        }
        return true;
    }

    /**
     * Draw loop on its own thread, running until running is false. Each pass locks the canvas,
     * runs tick and then renderFrame under the holder's lock, and posts the canvas. It then waits
     * while paused and sleeps out the rest of a 32 ms frame budget.
     */
    @Override
    public void run() {
        Log.d("surface", "Draw thread started");
        Log.e("kjfjkdfsdf", "on run isrunning " + running + " isgamestart " + gameStarted);
        long frameStartTime;
        long frameTime;

        // max time for each frame in milliseconds
        final int MAX_FRAME_TIME = 32;


        while (running) {

            frameStartTime = System.nanoTime();
            // lockCanvas can return null when no surface is available. The pass then draws nothing
            // but still waits and sleeps.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                try {
                    synchronized (getHolder()) {
                        tick();
                        renderFrame(canvas);
                        Log.e("jdsfsfsdf", "inside synchronized method");
                    }
                } finally {

                    Log.e("jdsfsfsdf", "inside finally method");
                    // Posting in finally releases the canvas even if a frame throws, so the next
                    // lockCanvas is not blocked.
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }


            // Checked after posting, so a pause leaves the last drawn frame on screen.
            synchronized (pauseLock) {
                while (paused) {
                    try {
                        Log.e("kjhdfksdfsddf", "pause state");
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }


            // calculate how long did the cycle take
            frameTime = (System.nanoTime() - frameStartTime) / 1000000;
            Log.e("kdhfksfjsdf", "MAX_FRAME_TIME " + MAX_FRAME_TIME + " frameTime " + frameTime);
            // A frame that took 10 ms sleeps 22 ms, and one that took 32 ms or more does not
            // sleep. The loop therefore runs at most about 31 frames a second.
            if (frameTime < MAX_FRAME_TIME) {
                try {
                    long sleepTime = MAX_FRAME_TIME - frameTime;
                    Log.e("kdhfksfjsdf", "sleep time " + sleepTime);
                    Thread.sleep(MAX_FRAME_TIME - frameTime);
                } catch (InterruptedException e) {
                }
            }


            Log.d("surface", "Draw thread finished");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e("kjfjkdfsdf", "on surfaceChanged");
    }

    /**
     * Waits for any old loop thread to end, then marks the surface ready and starts the loop
     * through startDrawThread.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        surfaceHolder = holder;
        Log.e("kjhdfksdfsddf", "on surfaceCreated isrunning " + running + " isgamestart " + gameStarted);

        if (drawThread != null) {
            Log.d("surface", "draw thread still active..");
            running = false;
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                // Do nothing
            }
        }
        surfaceReady = true;
        startDrawThread();
        Log.d("surface", "Created");
    }

    /**
     * The loop is stopped first because run() draws on this surface. Clearing surfaceReady makes
     * startDrawThread do nothing until the surface is created again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        stopDrawThread();

        // Release surface
        holder.getSurface().release();
        Log.e("kjhdfksdfsddf", "on surfaceDestroyed");

        surfaceHolder = null;
        surfaceReady = false;
        Log.d("surface", "Destroyed");
    }
}
