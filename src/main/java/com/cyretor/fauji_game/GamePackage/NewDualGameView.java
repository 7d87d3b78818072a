/*
 * Runs a dart-throwing game on a SurfaceView. A gun at the bottom follows the finger or the tilt,
 * and a release in the lower half fires one to three darts upward; the darts damage moving sprites
 * and a single extra item. A dedicated draw thread builds one frame per pass: it locks the canvas,
 * runs onLogicTick (removing spent sprites, spawning new ones and the extra item) and then render,
 * both under the SurfaceHolder's lock, posts the canvas, waits while paused and sleeps out a 32 ms
 * budget. The touch handler takes the same lock to set the static fired flags, which collisions,
 * misses and the idle branch of drawDarts clear. Wearing the extra item's life down drops a
 * CollectibleItem; when the gun picks it up, applyItem applies an effect by kind and, for several
 * kinds, posts a reset task through the host activity.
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

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class NewDualGameView extends SurfaceView implements SurfaceHolder.Callback, Runnable
{

    private final int spawnIntervalMs = 500;
    private Paint overlayPaint = new Paint();
    /**
     * Bottom overlay image. Each frame, render rescales it to the screen width and 160dp high,
     * then draws it over the sprites along the bottom edge.
     */
    private Bitmap bottomBubble;
    private int frameCounter = 0;
    /**
     * Collectibles dropped by the extra item. Each frame, render draws them, lets them fall and
     * ages them, and removes each one when the gun picks it up or once its age passes 1000.
     */
    private ArrayList<CollectibleItem> bonusItems = new ArrayList<>();
    private SurfaceHolder surfaceHolder;
    /**
     * The gun's catch and draw rectangle, rebuilt by drawArrow every frame. It is null until the
     * first drawArrow, and render calls drawArrow before the pickup loop so that isOnTarget
     * compares against the current position.
     */
    private Rect targetBounds;
    private Rect midBand;
    /**
     * Template for every spawned sprite. startGame stores it, and both startGame and
     * spawnAndCleanUsers copy either its details or only its overlay into new sprites.
     */
    private UserSprite opponentSprite;
    private Context context;
    private boolean drawingReady = false;
    /**
     * Static, so shared by every instance. init seeds them from the stored device size, and render
     * replaces them with the canvas size on each frame.
     */
    public static int screenWidth = 400, screenHeight = 600;
    /**
     * Holds a single gun bitmap; arrowIndex is the index used for every read, so only 0 is in
     * range.
     */
    private Bitmap[] arrowImages = new Bitmap[1];
    /**
     * aimX is the horizontal centre of the gun in pixels, set by drags in onTouchEvent or by
     * onTilt; init sets baseY 100dp above the bottom.
     */
    private int aimX, baseY;
    private Thread drawThread;
    private boolean running;
    private Random random;
    /**
     * Three darts that fly together after a release; which ones actually move depends on arrowMode
     * and the matching static fired flag.
     */
    private DartSprite leftDart, centerDart, rightDart;
    private RectF leftIconRect, rightIconRect;
    private Bitmap background;
    private SoundPlayer soundPlayer;
    private Paint labelPaint = new Paint(), scorePaint = new Paint();
    /**
     * Index into arrowImages; with one bitmap stored, any value but 0 fails on the next drawArrow.
     */
    int arrowIndex = 0;
    /**
     * Added on every side of the gun rectangle in drawArrow. A positive value widens both the
     * catch area and the drawn gun, and a negative one narrows both; applyItem sets it to plus or
     * minus 8dp.
     */
    int arrowOffset = 0;
    /**
     * Monitor for paused. run waits on it after each frame, and resume and stopDrawThread change
     * paused and call notifyAll while holding it.
     */
    private Object pauseLock;
    private boolean paused;
    private int bottomMargin = 0;
    /**
     * Extra damage added to dartDamage only when a dart hits a sprite, not when it hits the extra
     * item.
     */
    int damageBonus = 0;
    /**
     * At most one extra item exists at a time. spawnAndCleanUsers creates one whenever this is
     * null and drops it once it passes the visible area or has exploded.
     */
    private Ball extraItem;
    /**
     * Counts refill ticks in a row that removed no sprite; any removal resets it to 0.
     */
    private int emptyTicks = 0;
    private final int maxFrameGap = 15000, minFrameGap = 500;
    private final int maxLives = 3;
    /**
     * Lower limit for sprites: the screen height less 68dp, recomputed in render. A sprite or
     * extra item whose bottom edge passes it is removed on the next tick.
     */
    private int visibleHeight = 800;
    private boolean pendingReset = false;
    /**
     * Points from the last destroyed sprite, based on how high above the bottom it was; reported
     * through updateScore after dart hits.
     */
    private int lastScore = 0;
    private int unusedIndexK = -1, unusedIndexL = -1, unusedIndexM = -1;
    /**
     * Both hit bonuses are loaded from preferences in init.
     */
    private int correctHitScore = 30;
    private int wrongHitScore = 5;



    /**
     * One paint per combo message, each set up in init with the asset font, its own colour and a
     * size of 14 to 18dp.
     */
    private Paint wowPaint = new Paint(), awesomePaint = new Paint(),
            massivePaint = new Paint(), perfectPaint = new Paint(), outstandingPaint = new Paint(),
            bonusPaint = new Paint();

    /**
     * Messages that setExpression attaches to a destroyed sprite, chosen by comboCount.
     */
    String wowText = "!! WOW !!";
    String awesomeText = "!! AWESOME !!";
    String massiveText = "!! MASSIVE !!";
    String outstandingText = "!! OUTSTANDING !!";
    String perfectText = "!! PERFECT !!";
    String greatText = "!! GREAT !!";


    /**
     * Running totals for the match, pushed to the activity each time a coin or diamond item is
     * collected.
     */
    private int coinTotal = 0;
    private int diamondTotal = 0;
    /**
     * Set only by startGame. Until then render and onLogicTick return at once and resume does
     * nothing.
     */
    private boolean gameStarted;
    /**
     * Frame counter for darts in flight. It wraps to 0 at 64, and every eighth value sends a
     * throw-power update.
     */
    private int dartFrame;
    /**
     * Drawable ids for the extra item's contents. Lookups use keys from 0 to size minus 1, so
     * every lookup returns a value only when the keys run without gaps from 0.
     */
    private  HashMap<Integer, Integer> itemDrawables= new HashMap<>();

    private Paint stickPaint = new Paint();
    /**
     * True only while tilt steering is selected, and render refreshes it every frame. While it is
     * true, drags leave the gun alone and onTilt moves it.
     */
    private boolean useSensor = false;


	/**
	 * Static state shared across instances and threads. Each fired flag is true while that dart is
	 * in the air, and comboCount counts hits on sprites with an icon until a dart misses.
	 */
	public static boolean centerDartFired, rightDartFired, leftDartFired;public static int comboCount;
	private int comboTimer = 0;
    /**
     * Darts per throw, from preferences: 1 fires the centre dart, 2 the two side darts, 3 all
     * three. Any other value fires the centre dart and draws longer aiming dashes.
     */
    private int arrowMode = 1;
	int extraItemInterval = 2000;
	/**
	 * Thirteen splatter frames played over a destroyed sprite or extra item, each shown for two
	 * draws.
	 */
	Bitmap[] splatterImages = new Bitmap[13];
    /**
     * True between surfaceCreated and surfaceDestroyed; startDrawThread creates a thread only
     * while it is set.
     */
    private boolean surfaceReady = false;
    int leftFlag = 0;
    AppPreferences settings;
	private Bitmap healthBar;
	private Bitmap sunRays;

    /**
     * Sprite level that special mode 1 targets, taken from the collected item's type.
     */
    int specialItemId = 0;
    int specialMode = 0; // 0 normal, 1 hits balls of one level, 2 hits all balls

	/**
	 * Each constructor passes its arguments to the matching SurfaceView constructor and then runs
	 * init.
	 */
	public NewDualGameView(Context context)
	{
		super(context);
		init(context);
	}

	public NewDualGameView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public NewDualGameView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		init(context);
	}

	public NewDualGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * Stops the sound player, frees bitmaps through recycle and drops context and users. drawArrow
	 * and drawBalls read the arrays and the list this clears, so the draw thread has to be stopped
	 * before it runs.
	 */
	public void release()
	{
		soundPlayer.stop();

		recycle();

		context = null;
		users = null;
	}

	/**
	 * Registers this view for surface callbacks, starts the sound player and loads preferences,
	 * fonts, paints and bitmaps. The screen size read here is used only until render takes the
	 * canvas size.
	 */
	public void init(Context context)
	{
		this.context = context;
		pauseLock = new Object();
        Log.e("kjfjkdfsdf","on init here");

		getHolder().addCallback(this);

		setFocusable(true);
        Log.e("ksdfnsfsfd"," calling dual dart game constrctor ");

        soundPlayer = new SoundPlayer(context);
		soundPlayer.start();

        settings = new AppPreferences(context);

        screenHeight = settings.getDeviceHeight();
        screenWidth = settings.getDeviceWidth();

        // Decides how many darts a throw fires and which aiming dashes drawArrow draws.
        arrowMode=settings.getCurrentGunArrowCount();

        if(NewDualGameActivity.steeringMode==1){
            useSensor = true;
        }else{
            useSensor = false;
        }
		// The sensor is always off after init. render recomputes it every frame from steeringMode.
		useSensor = false;

        correctHitScore = settings.getCorrectBallHitBonus();

        wrongHitScore = settings.getWrongBallHitBonus();


		bottomBubble = BitmapFactory.decodeResource(getResources(), R.drawable.bottom_bubble);
		background = BitmapFactory.decodeResource(getResources(), R.drawable.game_background);
		sunRays = BitmapFactory.decodeResource(context.getResources(), R.drawable.sun_rays);
		// Sun rays are reduced once here to 52dp square; drawExtraItem still stretches them to the
		// item's rectangle plus 8dp on each side.
		sunRays = Bitmap.createScaledBitmap(sunRays, AppUtils.dpToPx(52), AppUtils.dpToPx(52), false);

		random = new Random();
		centerDart = new DartSprite(context);
		leftDart = new DartSprite(context);

		rightDart = new DartSprite(context);

		frameCounter = 0;
		drawingReady = false;

        // Both typefaces load the same asset font; the combo paints use one and the label paint
        // handed to every sprite uses the other.
        Typeface customTypeface=Typeface.createFromAsset(getContext().getAssets(),  "fonts/baveuse.ttf");

        wowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        wowPaint.setColor(0xFFFFB74D);
        wowPaint.setTextSize(AppUtils.dpToPx(14));
        wowPaint.setTypeface(customTypeface);
        wowPaint.setAntiAlias(true);

        awesomePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        awesomePaint.setColor(0xFF673AB7);
        awesomePaint.setTextSize(AppUtils.dpToPx(16));
        awesomePaint.setTypeface(customTypeface);
        awesomePaint.setAntiAlias(true);

        massivePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        massivePaint.setColor(0xE9EC407A);
        massivePaint.setTextSize(AppUtils.dpToPx(16));
        massivePaint.setTypeface(customTypeface);
        massivePaint.setAntiAlias(true);

        perfectPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        perfectPaint.setColor(0xFF7C4DFF);
        perfectPaint.setTextSize(AppUtils.dpToPx(16));
        perfectPaint.setTypeface(customTypeface);
        perfectPaint.setAntiAlias(true);

        outstandingPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        outstandingPaint.setColor(0xFFC873F4);
        outstandingPaint.setTextSize(AppUtils.dpToPx(18));
        outstandingPaint.setTypeface(customTypeface);
        outstandingPaint.setAntiAlias(true);

        bonusPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        bonusPaint.setColor(0xFFE04F5F);
        bonusPaint.setTextSize(AppUtils.dpToPx(18));
        bonusPaint.setTypeface(customTypeface);
        bonusPaint.setAntiAlias(true);


        Typeface typeface=Typeface.createFromAsset(getContext().getAssets(),  "fonts/baveuse.ttf");
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        labelPaint.setColor(Color.WHITE);

        labelPaint.setTextSize(AppUtils.dpToPx(14));
        labelPaint.setTypeface(typeface);
        labelPaint.setAntiAlias(true);

		// The bar image is scaled once here; drawBalls stretches it to each sprite's
		// remaining-health width.
		healthBar = BitmapFactory.decodeResource(getResources(), R.drawable.health_red);
		healthBar = Bitmap.createScaledBitmap(healthBar, AppUtils.dpToPx(68), AppUtils.dpToPx(16), false);

       // Loads the gun image named after the selected gun from the assets. An IOException is
       // ignored, which leaves arrowImages[0] unset.
       AssetManager assetManager= context.getAssets();try {
            InputStream inputStream= assetManager.open("image/"+settings.getCurrentSelectedGun()+".png");

        	arrowImages[0] = BitmapFactory.decodeStream(inputStream);
			// Integer division runs first, so each side comes out as a whole multiple of
			// dpToPx(2). If dpToPx(4) is 8 and dpToPx(2) is 4, a 100 px width gives 100 / 8 = 12,
			// times 4 = 48.
			arrowImages[0] = Bitmap.createScaledBitmap(arrowImages[0], arrowImages[0].getWidth()/AppUtils.dpToPx(4) *AppUtils.dpToPx(2), arrowImages[0].getHeight()/AppUtils.dpToPx(4) * AppUtils.dpToPx(2), false);
            inputStream.close(); }catch (IOException e){}

		// Frames are stored in play order; drawBalls and drawExtraItem index them by each object's
		// splatter frame counter.
		splatterImages[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_1);
		splatterImages[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_2);
		splatterImages[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_3);
		splatterImages[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_4);
		splatterImages[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_5);
		splatterImages[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_6);
		splatterImages[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_7);
		splatterImages[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_8);
		splatterImages[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_9);
		splatterImages[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_10);
		splatterImages[10] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_11);
		splatterImages[11] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_12);
		splatterImages[12] = BitmapFactory.decodeResource(context.getResources(), R.drawable.dart_splater_13);
		midBand = new Rect(0, screenHeight / 4, screenWidth, screenHeight / 2);


		stickPaint.setAntiAlias(true);
		stickPaint.setColor(context.getResources().getColor(R.color.heading_icon_back));

		overlayPaint.setAntiAlias(true);
		overlayPaint.setColor(context.getResources().getColor(R.color.overlay_light_70));

		leftIconRect = new RectF(AppUtils.dpToPx(3), screenHeight - AppUtils.dpToPx(27), AppUtils.dpToPx(16), screenHeight - AppUtils.dpToPx(18));
		rightIconRect = new RectF(screenWidth - AppUtils.dpToPx(16), screenHeight - AppUtils.dpToPx(27), screenWidth - AppUtils.dpToPx(3), screenHeight - AppUtils.dpToPx(18));
		// The gun starts centred horizontally.
		aimX = screenWidth / 2;
		baseY = screenHeight - AppUtils.dpToPx(100);
        // Damage from the gun and arrow upgrade counts; startGame replaces it with 1000.
        dartDamage = settings.getGunUpdateCount()+settings.getArrowUpdateCount(); 
    }

    /**
     * Its initializer runs before the constructor body, so the value set in init replaces 10.
     */
    private  int dartDamage=10;
    /**
     * Live sprites. The draw thread reads and changes the list inside the holder lock, and
     * startGame replaces it with a new list.
     */
    private  ArrayList<UserSprite> users= new ArrayList<>();

	/**
	 * Starts a match. It keeps the opponent template and item drawables, sets dart damage to 1000,
	 * fills a new list with seven sprites and marks the game started and unpaused. Until it runs,
	 * onLogicTick and render return early, so spawning never reads the unset template.
	 */
	public void startGame(Context context, UserSprite opponentSprite, HashMap<Integer, Integer> itemDrawables)
	{
		this.opponentSprite = opponentSprite;
        this.itemDrawables = itemDrawables;

        dartDamage=1000;
		users = new ArrayList<>();

		Random rand = new Random();

		for (int i = 0; i < 7; i++)
		{

			Log.e("fsadfdfsaff", "adding items to list " + i + " current user size " + users.size());
            // nextInt(5)%3 is 0 only for 0 and 3, so each sprite has a 2 in 5 chance of carrying
            // the opponent's details and icon; the rest are blank and have no icon.
            if(rand.nextInt(5)%3==0) {
                users.add(new UserSprite(opponentSprite.getUserId(), opponentSprite.getUserName(), opponentSprite.getPicture(), opponentSprite.getGender(), opponentSprite.getIcon(), opponentSprite.getOverlay(), soundPlayer, labelPaint));
            }else{
                users.add(new UserSprite("", "", "", "", null, opponentSprite.getOverlay(), soundPlayer, labelPaint));
            }
		}

		gameStarted = true;
		paused = false;
	}

	 /**
	  * Draws one frame in layers, each covering the ones before: background, sprites, extra item,
	  * bottom overlay, gun with darts and aiming dashes, then collectibles. drawArrow must run
	  * before the collectible loop because it rebuilds targetBounds, which the pickup test reads.
	  */
	 public void render(Canvas canvas)
	{

		Log.e("kjfjkdfsdf", "on render isRunning " + running + " isGameStart " + gameStarted);

		if (running == false || gameStarted == false)
		{
			return;
		}

        if(NewDualGameActivity.steeringMode==1){
            useSensor = true;
        }else{
            useSensor = false;
        }

		// The canvas size replaces the static size every frame, so layout follows the surface
		// rather than the stored device size.
		screenWidth = canvas.getWidth();
		screenHeight = canvas.getHeight();

		// Example: a 1600 px canvas with dpToPx(68) = 136 gives a visibleHeight of 1464.
		visibleHeight = screenHeight - AppUtils.dpToPx(68);
		// When the size is unchanged, createScaledBitmap returns the same bitmap, so steady frames
		// make no new copy.
		bottomBubble = Bitmap.createScaledBitmap(bottomBubble, screenWidth, AppUtils.dpToPx(160), false);
		canvas.drawBitmap(background, null, new Rect(0, 0, screenWidth, screenHeight), null);
		
		drawBalls(canvas);
		if (extraItem != null)
		{
			drawExtraItem(canvas);
		}
		
		canvas.drawBitmap(bottomBubble, 0, screenHeight - AppUtils.dpToPx(160), null);

		drawArrow(canvas);

		// Each removal steps i back by one, so the item that moves into the freed slot is not
		// skipped.
		for (int i = 0; i < bonusItems.size(); i++)
		{
			canvas.drawBitmap(bonusItems.get(i).bitmap, null, bonusItems.get(i).getBounds(), null);

			// Items fall only while their y is more than 40dp above the canvas bottom, so they
			// rest there until picked up or aged out.
			if (canvas.getHeight() - AppUtils.dpToPx(40) > bonusItems.get(i).y)
			{
				bonusItems.get(i).fall();
			}

			// Age counts frames; with each loop pass taking about 32 ms or more, 1000 frames last
			// about 32 seconds or longer.
			bonusItems.get(i).age++;

			if (bonusItems.get(i).age > 1000)
			{
				bonusItems.remove(i);
				i--;
				continue;
			}
			
			// The gun picks up a falling item when they overlap.
			if (isOnTarget(bonusItems.get(i).getBounds()))
			{
               bonusItems.get(i).playPickupSound();
                Log.e("kjhdfdskfdsf","item id is "+bonusItems.get(i).getKind());
                // The effect is applied before removal, while the item can still be read.
                applyItem(bonusItems.get(i));
				bonusItems.remove(i);
				i--;
			}
		}
	}

	/**
	 * Marks the game paused. The draw thread finishes its current frame and then blocks on
	 * pauseLock until resume or stopDrawThread.
	 */
	public void pause()
	{
        Log.e("kjhdfksdfsddf","pause is called");
		synchronized (pauseLock)
		{
			paused = true;
		}

	}

	/** Cleans up bitmap resources. */
	public void recycle()
	{
		if (arrowImages != null && arrowImages[0] != null)
		{
			arrowImages[0].recycle();
		}

		if (bottomBubble != null)
		{
			bottomBubble.recycle();
		}

		if (arrowImages != null)
			arrowImages[0] = null;

		if (users != null)
			users.clear();

		bottomBubble = null;
		arrowImages = null;

		splatterImages = null;
		
	}

	/**
	 * Unpauses and wakes a draw thread waiting in run. Before startGame it does nothing, so an
	 * early call leaves paused unchanged.
	 */
	public void resume()
	{
		if (gameStarted == true)
		{
			synchronized (pauseLock)
			{
				paused = false;
				pauseLock.notifyAll();
			}
		}
	}

	/** Starts the animation thread. */
	public void startDrawThread()
	{

		Log.e("kjhdfksdfsddf","startDrawThread is called ");

		// A thread is made only while the surface exists and no thread is recorded. running is set
		// before start so that the loop does not exit at once.
		if (surfaceReady && drawThread == null)
		{
			drawThread = new Thread(this, "Draw thread");
			running = true;
			drawThread.start();
		}else{
            Log.e("kjhdfksdfsddf","else part startDrawThread is called ");

        }
	}

	/** Stops the animation thread. */
	public void stopDrawThread()
	{
		if (drawThread == null)
		{
			Log.d("surface", "DrawThread is null");
			return;
		}
		// Clearing running makes the loop end at its next check; a thread waiting while paused is
		// woken to make it. join(500) waits at most half a second per attempt, and only an
		// exception thrown by join retries it.
		running = false;
		synchronized (pauseLock)
		{
			paused = false;
			pauseLock.notifyAll();
		}
		while (true)
		{
			try
			{
				Log.d("surface", "Request last frame");

				drawThread.join(500);
			}
			catch (Exception e)
			{
				Log.e("surface", "Could not join with draw thread");
				continue;
			}
			break;
		}
		// Clearing the reference lets startDrawThread create a new thread later.
		drawThread = null;
	}

	/**
	 * Game logic step, run on the draw thread inside the holder lock just before render.
	 */
	public void onLogicTick()
	{
		Log.e("kjfjkdfsdf", "on logic tick");
		if (running == false || gameStarted == false)
		{
			return;
		}


        spawnAndCleanUsers();

	}

	/**
	 * Value shown as throw power while darts fly. drawDarts sends it and increments it every
	 * eighth frame; hits, misses and idle frames reset it to 0.
	 */
	private int tickCounter;

    /**
     * A release fires and a drag aims; a press does nothing beyond logging.
     */
    @Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
            Log.e("sdjfhksfsf","action up");

            // A throw fires only on a release in the lower half of the screen, and only when no
            // dart is still in flight. Only the darts that the arrow mode uses are fired, the ones
            // drawDarts places: the centre one in every mode but 2, the side ones in modes 2 and 3.
            // The flags are checked and set under the frame lock, so a frame in progress cannot
            // clear them as idle.
            if(event.getY() > screenHeight/2 ){

                synchronized (getHolder())
                {
                    if( !centerDartFired && !rightDartFired && !leftDartFired  ){

                        centerDartFired = arrowMode != 2;
                        rightDartFired = arrowMode == 2 || arrowMode == 3;
                        leftDartFired = arrowMode == 2 || arrowMode == 3;

                        // When deviceDensity is 2, the activity's onGameReady is also called on
                        // each throw.
                        if (context instanceof NewDualGameActivity)
                        {
                            if(NewDualGameActivity.deviceDensity==2){
                                ((NewDualGameActivity) context).onGameReady();
                            }
                        }

                        // Throw power drops to 0 at the moment of release.
                        if (context instanceof NewDualGameActivity)
                        {
                            ((NewDualGameActivity) context).updateThrowPower(0);
                        }
                        // Schedules a task on a Handler that runs 200 ms later.
                        postArrowIndexReset();
                    }
                }

            }

		}

		 // Drag aiming: the gun centre follows the finger's x without clamping, whereas onTilt
		 // keeps it between 0 and the screen width.
		 if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
            Log.e("sdjfhksfsf","action MOVE");

            if (useSensor == false)
            {Log.e("sdjfhksfsf","not sensor move ");
                aimX = Math.round(event.getX());
            }
        }


		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
            Log.e("sdjfhksfsf","action down");
		}

		// Returning true for every event, ACTION_DOWN included, keeps the gesture's later move and
		// up events coming to this view.
		return true;
	}

    /**
     * Tilt steering: moves the aim by the x-axis value, 2 dp per unit, kept on the screen.
     */
    public void onTilt(float intensity) {
        if (useSensor) {
            // Example: with dpToPx(2) = 4, intensity 1.5 and aimX 200, the aim moves to 200 - 6 =
            // 194, so a positive value moves it left. Calls made while tilt steering is off change
            // nothing.
            aimX = Math.max(0, Math.min(screenWidth, (int) (aimX - intensity * AppUtils.dpToPx(2))));
        }
    }

    /**
     * new Handler() binds to the calling thread's looper; the only caller is onTouchEvent, which
     * Android runs on the UI thread.
     */
    private void postArrowIndexReset(){

        new Handler().postDelayed(new DuelArrowIndexResetTask(this),200);

    }

    /**
     * These four helpers post a reset task through the activity's runOnUiThread. Each casts
     * context without an instanceof check, so context must be a NewDualGameActivity, and not yet
     * nulled by release, whenever applyItem runs.
     */
    private void runDelayedSpeedReset()
        {
            ((NewDualGameActivity) context).runOnUiThread(new DuelSpeedResetPoster(this));
        }
    private void runDelayedDamageReset()
        {
            ((NewDualGameActivity) context).runOnUiThread(new DuelDamageResetPoster(this));
        }
    private void runDelayedCatchAreaReset()
        {
            ((NewDualGameActivity) context).runOnUiThread(new DuelCatchAreaResetPoster(this));
        }
    private void runDelayedSpecialModeReset()
        {
            ((NewDualGameActivity) context).runOnUiThread(new DuelSpecialModeResetPoster(this));
        }
    /**
     * Applies a picked-up item by kind. Kind 6 raises damage, 0 and 1 narrow or widen the gun's
     * catch area by 8dp per side, 4 and 5 set the extra fall step to plus or minus 3dp, 2 and 3 add to
     * coins and diamonds, 9 and 8 start the special damage modes, and 7 does nothing. The reset tasks
     * run on the UI thread.
     */
    private void applyItem(CollectibleItem item)
        {
            // Kind 6 returns at once; every other kind goes through the chain below, where at most
            // one branch applies. This runs on the draw thread, from render.
            if (item.getKind() == 6)
                {
                damageBonus = 1000;
                runDelayedDamageReset();
                    return;
            }
			if (item.getKind() == 0)
                {
                arrowOffset = -AppUtils.dpToPx(8);
				runDelayedCatchAreaReset();
            }
            else if (item.getKind() == 1)
                {
                arrowOffset = AppUtils.dpToPx(8);
				runDelayedCatchAreaReset();
            }
            else if (item.getKind() == 4)
                {
                Log.e("dshkjfsf","speed increase");
                GameConfig.extraFallStep = AppUtils.dpToPx(3);
                runDelayedSpeedReset();
            }
            else if (item.getKind() == 5)
                {
                Log.e("dshkjfsf","speed descrease");

                GameConfig.extraFallStep = -AppUtils.dpToPx(3);
                runDelayedSpeedReset();
            }
            else if (item.getKind() == 2)
                {
                // Each coin item adds 2 to 27 coins: nextInt(26) gives 0 to 25, plus 2.
                coinTotal = coinTotal + (new Random().nextInt(26)+2);

                if(context !=null && context instanceof NewDualGameActivity)
                    {
                    ((NewDualGameActivity)context).updateBonusCoins(coinTotal);
                }
            } else if (item.getKind() == 3)
                {
                diamondTotal = diamondTotal + 1;

                if(context !=null && context instanceof NewDualGameActivity){
                    ((NewDualGameActivity)context).updateDiamondCount(diamondTotal);
                }
            }
            else if (item.getKind() == 7)
                {

                if(context !=null && context instanceof NewDualGameActivity)
                    {

                }
            }else if (item.getKind() == 9)
                {
                // In drawBalls, mode 1 destroys only sprites whose level equals this type, while
                // mode 2 destroys every sprite whatever its level.
                specialMode = 1;
                specialItemId = item.getType();
                runDelayedSpecialModeReset();
            }else if (item.getKind() == 8)
                {
                specialMode = 2;
                runDelayedSpecialModeReset();
            }

        }
    /**
     * Rect.intersect returns true only when the two rectangles overlap with positive area, and on
     * true it shrinks targetRect to that overlap.
     */
    private boolean isOnTarget(Rect targetRect)
        {
            if (targetRect.intersect(targetBounds))
                {
            return true;
        }

        return false;
    }

	/**
	 * Draws and updates every sprite in list order. A live sprite is either damaged outright in a
	 * special mode, or moved, drawn with overlay and health bar, and tested against darts in the
	 * air. A destroyed sprite plays the splatter with its combo text and is then flagged exploded
	 * for removal on the next tick.
	 */
	private void drawBalls(Canvas canvas)
	{

            Log.e("fskfsdsdfdf","calling draw ball user list "+users.size());

            int i = 0;
            while (i < users.size())
            {

                Log.e("jkdfkjsfsd","inside loop calling draw ball i = "+i);

                if (users.get(i).destroyed == false)
                {
                    // In the special modes the same ball is processed again until it is destroyed.
                    if(specialMode == 1 && specialItemId==users.get(i).getLevel())
                    {
                        // Damage is dartDamage times 100, which is 100000 once startGame has set
                        // dartDamage to 1000.
                        users.get(i).applyDamage(true, dartDamage*100);
                        if(users.get(i).health>0)continue;
                    // Score is the height above the screen bottom in units of 20 density-scaled
                    // pixels. Example: screenHeight 1600, bottom 800 and density 2 give 800 / 40 =
                    // 20.
                    lastScore = Math.round(((screenHeight - users.get(i).getBounds().bottom) / (MainActivity.density * 20)));
                        continue;

                    }else if( specialMode ==2 ){
                        users.get(i).applyDamage(true, dartDamage*100);
                        if(users.get(i).health>0)continue;
                        lastScore = Math.round(((screenHeight - users.get(i).getBounds().bottom) / (MainActivity.density * 20)));
                        continue;

                    }
                    else{

                        Log.e("jkdfkjsfsd","else not destoryed at position "+i);
                        Rect bounds = users.get(i).getBounds();

                        // A sprite without bounds or overlay is marked destroyed, so the next pass
                        // plays its splatter and it is later removed.
                        if (bounds == null||users.get(i).overlay==null)
                        {
                            Log.e("jkdfkjsfsd","user rect is null at "+i);
                            users.get(i).destroyed =true;
                        }
                        else
                        {

                        users.get(i).move();

                        // Limits come from the bounds read before move, padded by 5dp.
                        // spawnAndCleanUsers removes the sprite once bottomLimit passes
                        // visibleHeight or while it is 0.
                        users.get(i).bottomLimit = bounds.bottom + AppUtils.dpToPx(5);
                        users.get(i).topLimit = bounds.top - AppUtils.dpToPx(5);

                        Rect rect = users.get(i).getBounds();
                        if (users.get(i).icon != null)
                        {
                            canvas.drawBitmap(users.get(i).icon, null, rect, null);
                            Log.e("jkdfkjsfsd"," drawing image ");
                        } else
                        {
                            Log.e("jdhfsdfsfsdf"," current user image is null at "+i);
                        }

                        // The overlay frame is drawn over the icon and extends 4dp beyond the
                        // sprite on every side.
                        canvas.drawBitmap(users.get(i).overlay, null, new Rect(bounds.left - AppUtils.dpToPx(4), bounds.top - AppUtils.dpToPx(4), bounds.right + AppUtils.dpToPx(4), bounds.bottom + AppUtils.dpToPx(4)), null);

                        // Health bar strip: 2dp in from each side and 2dp tall, running from 6dp
                        // to 4dp above the sprite's top.
                        int left = bounds.left + AppUtils.dpToPx(2);
                        int top = bounds.top - AppUtils.dpToPx(6);
                        int right = bounds.right - AppUtils.dpToPx(2);
                        int bottom = bounds.top - AppUtils.dpToPx(4);
                        int w = right - left;
                        // Health bar width in pixels. Multiplying before dividing keeps integer
                        // precision: w=100, health=30, maxHealth=60 gives 50.
                        int progress = w * users.get(i).health / users.get(i).maxHealth;
                        Log.e("jsdfhskf","life progress "+progress);

                        canvas.drawBitmap(healthBar, null, new Rect(left, top, left + progress, bottom), null);
                        // Hits are tested only while a dart is in the air, against a fresh
                        // getBounds call made after this frame's move.
                        if (centerDartFired || rightDartFired || leftDartFired) checkDartsHitBall(canvas, users.get(i).getBounds(), i, 0);
                        }
                    }

                } else
                {

                    Log.e("jkdfkjsfsd","if destoryed at position "+i+" explosive frame is "+users.get(i).splatterFrame+" explosive length "+splatterImages.length);

                    // With 13 frames each shown for two draws, the splatter lasts 26 draws before
                    // exploded is set.
                    if (users.get(i).splatterFrame < splatterImages.length)
                    {
                        canvas.drawBitmap(splatterImages[users.get(i).splatterFrame], null, users.get(i).getHitBox(), null);
                        users.get(i).splatterTicks++;

                        if (users.get(i).splatterTicks % 2 == 0)
                        {
                            users.get(i).splatterFrame++;
                        }

                        // Only sprites that carry text and an icon show the combo message.
                        if (users.get(i).hasTextSet() == true && users.get(i).icon != null)
                        {
                            Matrix matrix = new Matrix();
                            long currentMillis = System.currentTimeMillis();
                            int duration = 500;
                            // One full turn per 500 ms of wall time. Example: millis % 500 = 125
                            // gives 0.25, so 90 degrees.
                            float fraction = (currentMillis % duration) / (float) duration;
                            float angle = fraction * 360f;

                            matrix.reset();

                            users.get(i).textTimer++;

                            Log.e("kjdfskfsf","current angle is "+angle);

                            Rect rectB = new Rect();
                            users.get(i).textPaint.getTextBounds(users.get(i).text, 0, users.get(i).text.length(), rectB);
                            int x = 0;
                            int y = 0;

                            int xDiff = 0;
                            float pivotX;

                            // When the text is wider than the hit box, it starts left of the box
                            // by half the excess: text 120 in a box of 80 gives x = left - 20.
                            // Otherwise x = left + text width / 2, so text 30 in a box of 80
                            // starts at left + 15.
                            if (rectB.width() > users.get(i).getHitBox().right - users.get(i).getHitBox().left)
                            {
                                xDiff = rectB.width() - (users.get(i).getHitBox().right - users.get(i).getHitBox().left);
                                x = users.get(i).getHitBox().left - xDiff / 2;
                                pivotX = rectB.width() / 2;

                                xDiff = 0;

                            } else
                            {
                                xDiff = (users.get(i).getHitBox().right - users.get(i).getHitBox().left) - rectB.width();
                                x = users.get(i).getHitBox().left + rectB.width() / 2;
                                pivotX = (users.get(i).getHitBox().right - users.get(i).getHitBox().left) / 2;

                            }

                            y = users.get(i).getHitBox().top;

                            Log.e("ksdfksdf","diff is "+xDiff);

                            // The text spins for the first 8 draws after destruction and is then
                            // drawn still.
                            if (users.get(i).textTimer < 8)
                            {
                                canvas.save();
                                canvas.rotate(angle, users.get(i).getHitBox().left + pivotX, y);

                                canvas.drawText(users.get(i).text, x, y, users.get(i).textPaint);
                                canvas.restore();
                            } else
                            {
                                canvas.drawText(users.get(i).text, x, y, users.get(i).textPaint);
                            }

                        }

                    } else
                    {

                        Log.e("kjhdfkjsfsdf","ball explode set at position "+i);

                        users.get(i).exploded = true;

                    }

                }

                i++;
            }
        }

    /**
     * Applies one dart's hit to the sprite at index. It raises the combo for icon sprites and
     * deals dartDamage plus damageBonus; if an icon sprite drops to 0 health, it scores the sprite
     * and labels it. It then reports throw power and score, and stops only the dart that hit.
     */
    private void onBallHitByDart(int index, int dartIndex) // 1 = left, 2 = center, 3 = right
	{
		if (users.get(index).icon != null)
		{
			comboCount++;

		}
        if(users.size()>index){
            users.get(index).applyDamage(true, dartDamage+damageBonus);

            if (users.get(index).health <= 0 && users.get(index).icon != null) {
                lastScore = Math.round(((screenHeight - users.get(index).getBounds().bottom) / (MainActivity.density * 20)));

                setExpression(index);

            }}

		// Each dart not in the air counts 33, and three idle darts give 99, which is rounded up to
		// 100. The hitting dart's flag is still set at this point, so with arrowMode 1 a centre
		// hit reports 66, from the two idle side darts.
		int totalLanded = 0;

		if (leftDartFired == false)
		{
			totalLanded += 33;

		}
		if (centerDartFired == false)
		{
			totalLanded += 33;
		}
		if (rightDartFired == false)
		{
			totalLanded += 33;
		}
		if (context != null && context instanceof NewDualGameActivity)
		{

			if (totalLanded > 90)
			{
				totalLanded = 100;
				((NewDualGameActivity) context).updateThrowPower(totalLanded);
			}
			else
			{
				((NewDualGameActivity) context).updateThrowPower(totalLanded);
			}
			
			Log.e("khjdsfsfsfdf","dart collision "+lastScore);

            // The score is sent only for sprites with an icon; when this hit did not destroy the
            // sprite, lastScore still holds the value from the latest kill.
            if(users.get(index).icon!=null){
                ((NewDualGameActivity) context).updateScore(lastScore);
            }

			tickCounter = 0;
		}
		
		Log.e("ksdfjhksfsf", "before set on dart collision isCenterDartFired " + centerDartFired);
		
		// Only the dart that hit stops, and the others keep flying. Any index other than 1 or 2 is
		// treated as the right dart.
		if (dartIndex == 1)
		{
			leftDartFired = false;
			leftDart.reset();
		}
		else if (dartIndex == 2)
		{
			centerDart.reset();
			centerDartFired = false;
		}
		else
		{
			rightDart.reset();
			rightDartFired = false;
		}

		Log.e("ksdfjhksfsf", "after set on dart collision isCenterDartFired " + centerDartFired);
	}

	/**
	 * Tests each dart against the extra item and calls onDartStopped for each overlap.
	 * Rect.intersect shrinks object to the overlap every time it returns true, so later darts are
	 * tested against the smaller rectangle.
	 */
	private void checkDartsHit(Canvas canvas, Rect object)
	{

			 if (object.intersect(rightDart.bounds))
			{
				onDartStopped(3);    
			}
			 if (object.intersect(leftDart.bounds))
			{
				onDartStopped(1);
			}
			 if (object.intersect(centerDart.bounds))
			{
				onDartStopped(2);
			}


	}
	/**
	 * Runs the same three tests as checkDartsHit, right, left and then centre, but against a
	 * sprite and calling onBallHitByDart; ballRect likewise shrinks after each successful
	 * intersect.
	 */
	private void checkDartsHitBall(Canvas canvas, Rect ballRect, int index, int position)
	{
			 if (ballRect.intersect(rightDart.bounds))
			{
				onBallHitByDart(index, 3);
			}
			if (ballRect.intersect(leftDart.bounds))
			{
				onBallHitByDart(index, 1);
			}
			 if (ballRect.intersect(centerDart.bounds))
			{
				onBallHitByDart(index, 2);
			} 


	}

	/** Draws the gun, its aiming sticks and the darts. */
	private void drawArrow(Canvas canvas)
		{
            // Gun rectangle centred on aimX, resting bottomMargin above the bottom and grown by
            // arrowOffset on every side. Example: aimX 200, a gun of 80 by 100, screenHeight 1600
            // and offset 16 give (144, 1484, 256, 1616).
            int gunWidth = arrowImages[arrowIndex].getWidth();            int gunHeight = arrowImages[arrowIndex].getHeight();            targetBounds =  new Rect(aimX - (gunWidth / 2) - arrowOffset, screenHeight -  gunHeight - bottomMargin - arrowOffset, aimX + (gunWidth / 2) + arrowOffset, screenHeight - bottomMargin + arrowOffset);
			// Darts are drawn first, so the gun bitmap drawn last covers them at launch.
			drawDarts(canvas);

            int stickX = aimX - AppUtils.dpToPx(2);

			Log.e("kjdhfksfs", "number of arrow " + arrowMode);

            // Mode 1: one column of 8dp dashes every 20dp, from the gun's height down to the
            // canvas bottom.
            if (arrowMode == 1) {
                for (int y = arrowImages[arrowIndex].getHeight(); y < canvas.getHeight(); y += AppUtils.dpToPx(20))
                    {
                    RectF rectF = new RectF(stickX, y, stickX + AppUtils.dpToPx(6), y + AppUtils.dpToPx(8));
                    canvas.drawRoundRect(rectF, AppUtils.dpToPx(3), AppUtils.dpToPx(3), stickPaint);
                    Log.e("sdkfjhsdks", "drawng rectangle " + y + " canvas height " + canvas.getHeight());
                }
            } else if (arrowMode == 2) {
                // Mode 2: two columns start 5dp either side of centre at the canvas bottom and go
                // up, each dash 2dp further out, following the outward drift of the side darts.
                int bottomX2 = aimX - AppUtils.dpToPx(2) + AppUtils.dpToPx(5);
                for (int y = canvas.getHeight(); y > 0; y -= AppUtils.dpToPx(20))
                    {
                    Log.e("jdsfkdsfsfs", "xpos in left " + bottomX2);
                    RectF rectF = new RectF(bottomX2, y, bottomX2 + AppUtils.dpToPx(6), y + AppUtils.dpToPx(8));
                    canvas.drawRoundRect(rectF, AppUtils.dpToPx(3), AppUtils.dpToPx(3), stickPaint);
					bottomX2 = bottomX2 + AppUtils.dpToPx(2);
				}

                int bottomX1 = aimX - AppUtils.dpToPx(2) - AppUtils.dpToPx(5);
				Log.e("kjhdfjksfs", "xpos is " + bottomX1);

                for (int y = canvas.getHeight(); y > 0; y -= AppUtils.dpToPx(20))
                    {
                    RectF rectF = new RectF(bottomX1, y, bottomX1 + AppUtils.dpToPx(6), y + AppUtils.dpToPx(8));

                    canvas.drawRoundRect(rectF, AppUtils.dpToPx(3), AppUtils.dpToPx(3), stickPaint);
					bottomX1 = bottomX1 - AppUtils.dpToPx(2);
				}

            }else if (arrowMode == 3) {
                // Mode 3: a straight centre column plus two diverging columns that start 10dp out.
                Log.e("kjhdfjksfs", "xpos is " + stickX);

                for (int y = canvas.getHeight(); y > 0; y -= AppUtils.dpToPx(20)) {
                    Log.d("jdsfkdsfsfs", "xpos in center " + stickX);
                    RectF rectF = new RectF(stickX, y, stickX + AppUtils.dpToPx(6), y + AppUtils.dpToPx(8));
                    canvas.drawRoundRect(rectF, AppUtils.dpToPx(3), AppUtils.dpToPx(3), stickPaint);
                }

                Log.e("kjhdfjksfs", "xpos is " + stickX);

                int bottomX2 = aimX - AppUtils.dpToPx(2) + AppUtils.dpToPx(10);

                for (int y = canvas.getHeight(); y > 0; y -= AppUtils.dpToPx(20)) {
                    Log.e("jdsfkdsfsfs", "xpos in left " + bottomX2);
                    RectF rectF = new RectF(bottomX2, y, bottomX2 + AppUtils.dpToPx(6), y + AppUtils.dpToPx(8));
                    canvas.drawRoundRect(rectF, AppUtils.dpToPx(3), AppUtils.dpToPx(3), stickPaint);
                    bottomX2 = bottomX2 + AppUtils.dpToPx(2);
                }

                int bottomX1 = aimX - AppUtils.dpToPx(2) - AppUtils.dpToPx(10);
                Log.e("kjhdfjksfs", "xpos is " + bottomX1);

                for (int y = canvas.getHeight(); y > 0; y -= AppUtils.dpToPx(20)) {

                    RectF rectF = new RectF(bottomX1, y, bottomX1 + AppUtils.dpToPx(6), y + AppUtils.dpToPx(8));

                    canvas.drawRoundRect(rectF, AppUtils.dpToPx(3), AppUtils.dpToPx(3), stickPaint);
                    bottomX1 = bottomX1 - AppUtils.dpToPx(2);
                }

            } else {

                // Any other mode: a single centre column of 30dp dashes every 50dp.
                for (int y = arrowImages[arrowIndex].getHeight(); y < canvas.getHeight(); y += AppUtils.dpToPx(50))
					{
					
					RectF rectF = new RectF(stickX, y, stickX + AppUtils.dpToPx(6), y + AppUtils.dpToPx(30));

					canvas.drawRoundRect(rectF, AppUtils.dpToPx(3), AppUtils.dpToPx(3), stickPaint);
					Log.e("sdkfjhsdks", "drawng rectangle " + y + " canvas height " + canvas.getHeight());
				}
            }

            // The gun bitmap is stretched to targetBounds, so arrowOffset resizes it on screen as
            // well.
            canvas.drawBitmap(arrowImages[arrowIndex], null, targetBounds, null);

		}
    /**
     * Handles darts in three states. On the first frame of a throw it places the fired darts on
     * the gun. On later frames it raises them and counts reaching the top as a miss. With no dart
     * fired, it holds the throw power at 100.
     */
    private void drawDarts(Canvas canvas)
    {
		if (centerDartFired || rightDartFired || leftDartFired)
        {
			Log.e("jdfjkdsfsf", "inside 840 " + centerDartFired);

			if (!centerDart.visible && !leftDart.visible && !rightDart.visible)
			{
				Log.e("jdfjkdsfsf", "inside 841");
				Log.e("ksdjfkldsfd", "draw first time dart");

				// Setting all three visible, fired or not, sends the following frames to the
				// movement branch for as long as any of them stays visible.
				centerDart.visible = true;
				leftDart.visible = true;
				rightDart.visible = true;

				// Mode 2 starts the side darts 6dp either side of aimX; mode 3 uses 24dp left and
				// 15dp right, with the centre dart 3dp left of aimX, as in the default branch.
				if (arrowMode == 2)
				{
					if (leftDartFired == true)
					{
						leftDart.x = aimX - AppUtils.dpToPx(6);
						// Start height puts the dart's bottom 20dp below screenHeight minus the
						// gun height, so it begins partly inside the gun.
						leftDart.y = screenHeight - arrowImages[arrowIndex].getHeight() - leftDart.icon.getHeight() + AppUtils.dpToPx(20);
						leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.icon.getWidth(), leftDart.y + leftDart.icon.getHeight());
						canvas.drawBitmap(leftDart.icon, null, leftDart.bounds, null);
					}
					if (rightDartFired == true)
					{
						rightDart.x = aimX + AppUtils.dpToPx(6);
						rightDart.y = screenHeight - arrowImages[arrowIndex].getHeight() - rightDart.icon.getHeight() + AppUtils.dpToPx(20);
						rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.icon.getWidth(), rightDart.y + rightDart.icon.getHeight());
						canvas.drawBitmap(rightDart.icon, null, rightDart.bounds, null);
					}
				}
				else if (arrowMode == 3)
				{
					Log.e("sdfsfsfsfsf", "inside arrow 3 initializing isCenterDartFired " + centerDartFired + " isLeftDartFired " + leftDartFired + " isRightDartFired " + rightDartFired);

					if (centerDartFired == true)
					{
						centerDart.x = aimX - AppUtils.dpToPx(3);
						centerDart.y = screenHeight - arrowImages[arrowIndex].getHeight() - centerDart.icon.getHeight() + AppUtils.dpToPx(20);
						centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.icon.getWidth(), centerDart.y + centerDart.icon.getHeight());
						canvas.drawBitmap(centerDart.icon, null, centerDart.bounds, null);
					}
					if (leftDartFired == true)
					{
						leftDart.x = aimX - AppUtils.dpToPx(24);
						leftDart.y = screenHeight - arrowImages[arrowIndex].getHeight() - leftDart.icon.getHeight() + AppUtils.dpToPx(20);
						leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.icon.getWidth(), leftDart.y + leftDart.icon.getHeight());
						canvas.drawBitmap(leftDart.icon, null, leftDart.bounds, null);
					}
					if (rightDartFired == true)
					{
						rightDart.x = aimX + AppUtils.dpToPx(15);
						rightDart.y = screenHeight - arrowImages[arrowIndex].getHeight() - rightDart.icon.getHeight() + AppUtils.dpToPx(20);
						rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.icon.getWidth(), rightDart.y + rightDart.icon.getHeight());
						canvas.drawBitmap(rightDart.icon, null, rightDart.bounds, null);
					}

					Log.e("sdfsfsfsfsf", "arrow 3 initializing right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);

				}
				else
				{
					Log.e("sdfsfsfsfsf", "center arrow initializing right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);
					if (centerDartFired == true)
					{
						centerDart.x = aimX - AppUtils.dpToPx(3);
						centerDart.y = screenHeight - arrowImages[arrowIndex].getHeight() - centerDart.icon.getHeight() + AppUtils.dpToPx(20);
						centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.icon.getWidth(), centerDart.y + centerDart.icon.getHeight());
						canvas.drawBitmap(centerDart.icon, null, centerDart.bounds, null);
					}
				}

				Log.e("sdfsfsfsfsf", "initializing right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);

			}
			else
			{
				Log.e("jdfjkdsfsf", "inside 903 moving dart ");
				Log.e("ksdjfkldsfd", "moving dart");

				// Updates go out at dartFrame 8, 16 and so on up to 64, where the counter wraps to
				// 0. tickCounter is sent before its increment, so the values sent are 0, 1, 2 and
				// so on.
				dartFrame++;
				if (dartFrame % 8 == 0)
				{
					if (context != null && context instanceof NewDualGameActivity)
					{
						((NewDualGameActivity) context).updateThrowPower(tickCounter++);
					}

				}

				if (dartFrame == 64)
				{
					dartFrame = 0;
				}
				Log.e("sdfsfsfsfsf", "right dart y " + rightDart.y + " left dart y " + leftDart.y + " center dart " + centerDart.y);

				// A dart at or past the top is reset whether or not it was fired. Only a fired one
				// counts as a miss: power 100 is reported, onDartMissed is called, and the combo
				// and its flag are cleared. Those steps run only when context is the game
				// activity.
				if (rightDart.y <= 0)
				{
					rightDart.reset();
					if (rightDartFired)
					{
						if (context != null && context instanceof NewDualGameActivity)
						{
							((NewDualGameActivity) context).updateThrowPower(100);
							((NewDualGameActivity) context).onDartMissed();
							comboCount = 0;
							comboTimer = 0;

							rightDartFired = false;
							tickCounter = 0;
						}

					}
				}
				else
				{
					if (arrowMode == 2)
					{
						Log.e("jkdhsfsfsf", "nnumb of arrow two isRightDartFired " + rightDartFired + " dart x " + rightDart.x);

						if (rightDartFired)
						{
							// Side darts climb riseStep per frame and drift 2dp outward on every
							// second frame in mode 2, or on every third frame in mode 3.
							rightDart.y -= rightDart.riseStep;

							rightDart.animFrame++;
							if (rightDart.animFrame % 2 == 0)
							{
								rightDart.x += AppUtils.dpToPx(2);
							}

							Log.e("jkdhsfsfsf", "inside if condition getInDp(6) " + AppUtils.dpToPx(6) + " dart x " + rightDart.x);

							rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.icon.getWidth(), rightDart.y + rightDart.icon.getHeight());
							canvas.drawBitmap(rightDart.icon, null, rightDart.bounds, null);
						}

					}
					else if (arrowMode == 3)
					{

						if (rightDartFired)
						{
							rightDart.y -= rightDart.riseStep;
							rightDart.animFrame++;
							if (rightDart.animFrame % 3 == 0)
							{
								rightDart.x += AppUtils.dpToPx(2);
							}

							rightDart.bounds = new Rect(rightDart.x, rightDart.y, rightDart.x + rightDart.icon.getWidth(), rightDart.y + rightDart.icon.getHeight());
							canvas.drawBitmap(rightDart.icon, null, rightDart.bounds, null);
						}
					}
				}

				if (leftDart.y <= 0)
				{
					leftDart.reset();
					if (leftDartFired)
					{
						if (context != null && context instanceof NewDualGameActivity)
						{
							((NewDualGameActivity) context).updateThrowPower(100);
							((NewDualGameActivity) context).onDartMissed();
							comboCount = 0;
							comboTimer = 0;

							leftDartFired = false;
							tickCounter = 0;
						}

					}
				}
				else
				{
					if (arrowMode == 2)
					{
						Log.e("jkdhsfsfsf", "nnumb of arrow two isLeftDartFired " + leftDartFired + " dart x " + rightDart.x);

						if (leftDartFired)
						{
							leftDart.y -= leftDart.riseStep;
							leftDart.animFrame++;
							if (leftDart.animFrame % 2 == 0)
							{
								leftDart.x -= AppUtils.dpToPx(2);
							}

							leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.icon.getWidth(), leftDart.y + leftDart.icon.getHeight());
							canvas.drawBitmap(leftDart.icon, null, leftDart.bounds, null);
						}

					}
					else if (arrowMode == 3)
					{
						if (leftDartFired)
						{
							leftDart.y -= leftDart.riseStep;
							leftDart.animFrame++;
							if (leftDart.animFrame % 3 == 0)
							{
								leftDart.x -= AppUtils.dpToPx(2);
							}

							leftDart.bounds = new Rect(leftDart.x, leftDart.y, leftDart.x + leftDart.icon.getWidth(), leftDart.y + leftDart.icon.getHeight());
							canvas.drawBitmap(leftDart.icon, null, leftDart.bounds, null);
						}
					}
				}

				if (centerDart.y <= 0)
				{
					centerDart.reset();
					if (centerDartFired)
					{
						if (context != null && context instanceof NewDualGameActivity)
						{
							((NewDualGameActivity) context).updateThrowPower(100);
							((NewDualGameActivity) context).onDartMissed();
							comboCount = 0;
							comboTimer = 0;
							Log.e("ksdfjhksfsf", "before set on screen cross isCenterDartFired " + centerDartFired);

							centerDartFired = false;

							Log.e("ksdfjhksfsf", "after set on screen cross isCenterDartFired " + centerDartFired);

							tickCounter = 0;
						}

					}
				}
				else
				{

					// The centre dart climbs straight up by riseStep per frame.
					if (centerDartFired == true)
					{
						centerDart.y -= centerDart.riseStep;
						centerDart.bounds = new Rect(centerDart.x, centerDart.y, centerDart.x + centerDart.icon.getWidth(), centerDart.y + centerDart.icon.getHeight());
						canvas.drawBitmap(centerDart.icon, null, centerDart.bounds, null);
					}

				}
			}

		} else
		{
			Log.e("jdfjkdsfsf", " this is else part draw dart isCenterDartFired " + centerDartFired);

			// Idle: power is shown at 100 and all flags are cleared, but only when context is a
			// NewDualGameActivity.
			if (context != null && context instanceof NewDualGameActivity)
			{
				((NewDualGameActivity) context).updateThrowPower(100);
				tickCounter = 0;
				centerDartFired = false;
				leftDartFired = false;
				rightDartFired = false;
			}

		}

	}
	/**
	 * Animates the single extra item: splatter frames once destroyed, otherwise movement, layered
	 * drawing and dart tests. Any exception in here discards the item.
	 */
	private void drawExtraItem(Canvas canvas)
	{
		try
		{
			
			
			if (extraItem.destroyed == true)
			{
				if (extraItem.splatFrame < splatterImages.length)
				{

					canvas.drawBitmap(splatterImages[extraItem.splatFrame], null, extraItem.getHitBox(), null);
					extraItem.splatTick++;

					if (extraItem.splatTick % 2 == 0)
					{
						extraItem.splatFrame++;
					}
				}
				else
				{
					extraItem.exploded = true;

				}

			}
			else
			{

				Rect bounds = extraItem.getBoundingRect();

				// A missing rectangle or bitmap discards the item at once.
				if (bounds == null || extraItem.ballBitmap == null)
				{
					extraItem = null;

					return;
				}
				
				extraItem.move();
				// Edges come from the pre-move bounds, padded by 5dp; spawnAndCleanUsers drops the
				// item once bottomEdge passes visibleHeight or while it is 0.
				extraItem.bottomEdge = bounds.bottom + AppUtils.dpToPx(5);
				extraItem.topEdge = bounds.top - AppUtils.dpToPx(5);

				// Layers from back to front: a purple circle, the item bitmap 12dp beyond the
				// bounds, the sun rays 8dp beyond, then the question mark 2dp inside.
				Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);

				backPaint.setColor(0xFF7648B6);

				canvas.drawCircle(bounds.left + AppUtils.dpToPx(17), bounds.top + AppUtils.dpToPx(16), AppUtils.dpToPx(23), backPaint);

				canvas.drawBitmap(extraItem.ballBitmap , null, new Rect(bounds.left - AppUtils.dpToPx(12), bounds.top - AppUtils.dpToPx(12), bounds.right + AppUtils.dpToPx(12), bounds.bottom + AppUtils.dpToPx(12)), null);

				canvas.drawBitmap(sunRays, null, new Rect(bounds.left - AppUtils.dpToPx(8), bounds.top - AppUtils.dpToPx(8), bounds.right + AppUtils.dpToPx(8), bounds.bottom + AppUtils.dpToPx(8)), null);

				canvas.drawBitmap(extraItem.questionMark, null, new Rect(bounds.left + AppUtils.dpToPx(2), bounds.top + AppUtils.dpToPx(2), bounds.right - AppUtils.dpToPx(2), bounds.bottom - AppUtils.dpToPx(2)), null);

				if (centerDartFired || rightDartFired || leftDartFired)
				{
					checkDartsHit(canvas, extraItem.getBoundingRect());
				}
				

			}

		}
		catch (Exception e)
		{
			extraItem = null;

			Log.e("jkdfkjsfsd","this is error "+e.getMessage());

		}

	}

    /**
     * Cleanup and refill for each tick. It drops a spent extra item and removes sprites that
     * passed the bottom, have a zero bottomLimit or finished exploding. While below
     * GameConfig.maxBalls, it creates an extra item if none exists and adds sprites. Nothing
     * happens while the activity reports the game as not running.
     */
    private void spawnAndCleanUsers()
    {
		if (NewDualGameActivity.isGameRunning == false)
		{
			return;
		}
		
		if (users == null)
		{
			users = new ArrayList<UserSprite>();
		}
		
		if (extraItem != null && (extraItem.bottomEdge > visibleHeight || extraItem.bottomEdge == 0 || extraItem.exploded == true))
		{
			extraItem = null;
		}

		   if(users!=null){

            int removedCount = 0;

            Log.e("kdjskfsfssfd", "outside of loop inside thread  list size " + users.size());


            // The index advances only when nothing is removed, since remove shifts the next sprite
            // into slot i.
            for (int i = 0; i < users.size(); )
            {

                Log.e("kdjskfsfssfd", "this is current list size " + users.size() + "  is isExploded position " + i + " " + users.get(i).exploded + " is destroyed " + users.get(i).destroyed + " this is bottom back " + users.get(i).bottomLimit + " invisible length " + visibleHeight);

                Log.e("fskfsdfdf", "this is ueser satus at position " + i + ", " + users.get(i).exploded);

                if ( (users.get(i).bottomLimit > visibleHeight || users.get(i).bottomLimit==0) || users.get(i).exploded ==true  )
                {
                    Log.e("fskfsdfdf", "removing the ball " + i + ", " + users.get(i).exploded);
                    users.remove(i);
                    removedCount++;
                }
                else
                {
                    i++;
                }

            }

            // Spawning happens only while the list is below GameConfig.maxBalls.
            if (users.size() < GameConfig.maxBalls)
            {
                Log.d("kjdshfkjsdf", "random ball adding current ball list size  " + users.size() + " remove item no " + removedCount);

                if (removedCount == 0)
                {
                    emptyTicks++;
                }
                else
                {
                    emptyTicks = 0;
                }

                if (emptyTicks > 6)
                {
                    int spawnCount = GameConfig.maxBalls - users.size();
                }

                if (extraItem == null)
                {
                    Log.e("kdjskfsfssfd", " current extra item is null ");

                    Random rand = new Random();

                    // Level 1 to 16 for the new extra item.
                    int bigBubbleLevel = rand.nextInt(16)+1;
                    // itemDrawables must not be empty; nextInt(0) throws. The result is forced to
                    // lie below the map size before lookup.
                    int imageVal = rand.nextInt(itemDrawables.size());
                    // 7 is replaced by 6 and 9 by 1, so neither value is used for the extra item.
                    if(imageVal ==7){
                        imageVal = imageVal -1;
                    }
                    if(imageVal ==9){
                        imageVal = 1;
                    }

                    if(itemDrawables.size()<=imageVal){
                        imageVal = itemDrawables.size()-1;
                    }


                    extraItem = new Ball(context, bigBubbleLevel, soundPlayer, itemDrawables.get(imageVal), imageVal, true);

                }else{
                    Log.e("kdjskfsfssfd", " current extra item is not null ");

                }

                random = new Random();
                int startIndex = 0;
                int endIndex = 2;

                try{

                    // endIndex is 0 to 4, so endIndex - 5 is always negative. The fallback
                    // therefore always runs, and each refill adds four sprites, for i from 0 to 3.
                    endIndex = random.nextInt(5); startIndex = endIndex - 5;
                    if (startIndex < 0)
                    {
                        startIndex = 0; endIndex = 4;
                    }}catch (Exception e) { Log.e("ksdjfkdsfsdf","this is error "+e.getMessage());}

                // Refills happen only while at most six sprites remain, so a refill can bring the
                // list to ten.
                if(users.size()<=6){

                    for (int i = startIndex; i < endIndex && i >= 0; i++)
                    {

                        Log.e("fskfsdsdfdf", "adding user to list starting is " + startIndex + " ending is " + endIndex + " current list size " + users.size());

                        // Same two-in-five odds of an opponent icon as in startGame.
                        if(new Random().nextInt(5)%3==0) {

                            users.add(new UserSprite(opponentSprite.getUserId(), opponentSprite.getUserName(), opponentSprite.getPicture(), opponentSprite.getGender(), opponentSprite.getIcon(), opponentSprite.getOverlay(), soundPlayer, labelPaint));
                        }else{
                            users.add(new UserSprite("", "", "", "", null, opponentSprite.getOverlay(), soundPlayer, labelPaint));
                        }
                    }


                }



            }
        }
    }

    /**
     * Picks the message by comboCount, which onBallHitByDart has already raised: 1 gives WOW, 2
     * AWESOME, 3 MASSIVE, 4 PERFECT and 5 OUTSTANDING. 6 or more gives GREAT, drawn with the
     * OUTSTANDING paint.
     */
    private void setExpression(int index) {

        if (NewDualGameView.comboCount < 2)
        {
            users.get(index).setText(wowText, wowPaint);
        }
        else if (NewDualGameView.comboCount < 3)
        {
            users.get(index).setText(awesomeText, awesomePaint);
        }
        else if (NewDualGameView.comboCount < 4)
        {
            users.get(index).setText(massiveText, massivePaint);
        }
        else if (NewDualGameView.comboCount < 5)
        {
            users.get(index).setText(perfectText, perfectPaint);
        }
        else if (NewDualGameView.comboCount < 6)
        {
            users.get(index).setText(outstandingText, outstandingPaint);
        }
        else
        {
            users.get(index).setText(greatText, outstandingPaint);
        }

    }

    /**
     * Draw thread body: one frame per pass until running is cleared.
     */
    @Override
    public void run()
	{
		Log.d("surface", "Draw thread started");
		 
		Log.e("kjfjkdfsdf", "on run isrunning " + running + " isgamestart " + gameStarted);

		while (running)
		{
			long startTime = System.nanoTime();
			
			// lockCanvas can return null when the surface is not available; that pass skips
			// drawing but still honours pause and the frame budget.
			Canvas canvas = getHolder().lockCanvas();
			if (canvas != null)
			{
				try
				{
					
					// Logic and drawing share the holder lock with onTouchEvent, so a release
					// cannot change the fired flags partway through a frame.
					synchronized (getHolder())
					{
						onLogicTick();
						render(canvas);

						Log.e("jdsfsfsdf", "inside synchronized method");


					}
					
				}
				finally
				{
					Log.e("jdsfsfsdf", "inside finally method");
					// Posting in finally releases the canvas even if logic or drawing throws.
					getHolder().unlockCanvasAndPost(canvas);
				}
			}

			synchronized (pauseLock)
			{
				// Waiting in a loop rechecks paused after each wake, so a wake without resume goes
				// back to waiting.
				while (paused)
				{
					try
					{
                        Log.e("kjhdfksdfsddf","pause state");

						pauseLock.wait();

					}
					catch (InterruptedException e)
					{
					}
				}
			}



            long endTime = System.nanoTime();
			// A 32 ms budget caps the loop near 31 frames a second. Example: a 12 ms frame sleeps
			// 20 ms, and a frame over 32 ms, including time spent paused, does not sleep.
			long maxTime = 32;

			long frameTime = (endTime - startTime) / 1000000;
            Log.e("kdhfksfjsdf","MAX_FRAME_TIME 32 frameTime "+frameTime);

            if (frameTime < maxTime)
			{
				try
				{
                    Log.e("kdhfksfjsdf","sleep time "+(maxTime - frameTime));
                    Thread.sleep(maxTime - frameTime);

				}
				catch (InterruptedException e)
				{
				}
			}

			Log.d("surface", "Draw thread finished");
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		Log.e("kjfjkdfsdf", "on surfaceChanged");

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
        surfaceHolder = holder;

		Log.e("kjhdfksdfsddf", "on surfaceCreated isrunning " + running + " isgamestart " + gameStarted);

		// An existing thread is stopped by clearing running and waiting for it without a time
		// limit.
		if (drawThread != null)
		{
			Log.d("surface", "draw thread still active..");
			running = false;
			try
			{
				drawThread.join();
			}
			catch (InterruptedException e)
			{
			}
		}
        // The surface is marked ready before startDrawThread, which requires it.
        surfaceReady = true;
		startDrawThread();
		Log.d("surface", "Created");

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// The draw thread is told to stop before the surface is released; stopDrawThread waits up
		// to 500 ms per join.
		stopDrawThread();
		holder.getSurface().release();
        Log.e("kjhdfksdfsddf", "on surfaceDestroyed");
		surfaceHolder = null;
        // Cleared so that startDrawThread does nothing until the surface is created again.
        surfaceReady = false;
		Log.d("surface", "Destroyed");

	}

	// Called when a dart hits the extra item.
	private void onDartStopped(int dartIndex) // 1 = left, 2 = center, 3 = right
	{
		// Damage to the extra item uses dartDamage alone; damageBonus applies only to sprites.
		if (extraItem != null)
		{
			// Each dart hit lowers the item's value by dartDamage. Once the value is 0 or below, a
			// collectible of the item's kind is dropped at the item's position, and then update is
			// still applied.
			extraItem.life -= dartDamage;

			if (extraItem.life <= 0)
			{
				
				// The collectible starts at the item's position with its ball id, drawable and
				// kind; render then moves it and handles its pickup.
				bonusItems.add(new CollectibleItem(context, extraItem.getBallId(), extraItem.getItemResId(),soundPlayer,extraItem.posX,extraItem.posY,extraItem.getItemKind()));
		
				Log.e("kjhdfdskfdsf", "extra item "+extraItem.getItemKind());

				extraItem.getBallId();
			}
			
			extraItem.handleTouch(true, dartDamage);
		}

		// Throw power follows the same 33-per-idle-dart rule as onBallHitByDart.
		int totalLanded = 0;

		if (NewDualGameView.leftDartFired == false)
		{
			totalLanded += 33;
		}
		if (NewDualGameView.centerDartFired == false)
		{
			totalLanded += 33;
		}
		if (NewDualGameView.rightDartFired == false)
		{
			totalLanded += 33;
		}

		// lastScore is reported as it stands, since hitting the extra item does not change it.
		if (context != null && context instanceof NewDualGameActivity)
		{

			if (totalLanded > 90)
			{
				totalLanded = 100;
				((NewDualGameActivity) context).updateThrowPower(totalLanded);
			}
			else
			{
				((NewDualGameActivity) context).updateThrowPower(totalLanded);
			}

			((NewDualGameActivity) context).updateScore(lastScore);

			tickCounter = 0;

		}

		// As with sprite hits, only the dart that hit stops.
		if (dartIndex == 1)
		{
			NewDualGameView.leftDartFired = false;
			leftDart.reset();
		}
		else if (dartIndex == 2)
		{
			centerDart.reset();
			NewDualGameView.centerDartFired = false;
		}
		else
		{
			rightDart.reset();
			NewDualGameView.rightDartFired = false;
		}
	}

}
