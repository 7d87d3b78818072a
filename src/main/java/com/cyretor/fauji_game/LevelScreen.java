/*
 * Runs one level of a vertical shooter on a 72 by 128 world-unit stretched viewport. The
 * constructor, or restart for a later level, loads sounds, textures, fonts and boss images, then
 * builds the player ship and, on milestone levels, a laser-firing boss. Each render call spawns
 * and moves enemies, advances bullets, falling coins, diamonds and dropped items, resolves
 * collisions and draws the HUD, or switches to the level-complete screen once gameCompleted is
 * set. Score, coins, diamonds, kill count and power-up flags live in fields shared by these steps,
 * and each power-up changes a flag or ship value and schedules a libGDX Timer task. Results go
 * back to the owning GameScreen through gameOver and gameEnded.
 */
package com.cyretor.fauji_game;

import com.badlogic.gdx.math.Matrix4;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;

/**
 * Extends InputAdapter but overrides none of its callbacks; all touch input is polled inside
 * render through Gdx.input, so input handling happens in step with the frame's drawing and
 * collision work.
 */
class LevelScreen extends com.badlogic.gdx.InputAdapter implements com.badlogic.gdx.Screen {
    /**
     * Static, so every LevelScreen instance shares one value. While true, contact with enemies or
     * boss lasers plays no hit sound and can never end the run; activateShield sets it and
     * schedules a DisableShieldTask after POWER_UP_DURATION seconds.
     */
    public static boolean shieldActive = true;
    /**
     * Current level number, static and assigned by the constructor and restart; nearly every
     * tuning method reads this field directly, so it must be set before setKillGoal,
     * createBackGroundImage or the boss setup run.
     */
    public static int LEVEL_DIFICULTY;
    /**
     * Copied into playerShip.shieldStrength by activateShield, but only when a ship already exists
     * at that moment.
     */
    public static int SHIELD_DURATION = 40;
    com.badlogic.gdx.graphics.g2d.BitmapFont countFont;
    com.badlogic.gdx.graphics.g2d.BitmapFont labelFont;
    /**
     * Layout values for the text, all derived in loadFonts from countFont's cap height after its
     * 0.08 scale, so they are only valid once loadFonts has run.
     */
    float halfCapHeight;
    float textMargin;
    float scoreX;
    float thirdOfWidth;
    float topLineY;
    float scoreY;
    float textWidth;
    /**
     * Rebuilt every frame by drawBackground and only written to the log.
     */
    private com.badlogic.gdx.math.Rectangle i_damaged_for_point;
    /**
     * Seconds between regular enemy spawns; spawnEnemies compares the running appear_interval
     * against it.
     */
    private float APPEAR_INTERVAL_ENEMY = 1.0F;
    /**
     * Accumulates frame delta; each spawn subtracts APPEAR_INTERVAL_ENEMY instead of zeroing it,
     * so leftover time carries into the next interval.
     */
    private float appear_interval = 0.0F;
    /**
     * Frame period for the bonus enemy: spawnEnemies adds one when frameCount is a multiple of
     * 1200 and above 1100, so at frames 1200, 2400 and so on, and only if no bonus enemy is alive.
     */
    private int BONUS_ENEMY_INTERVAL = 1200;
    /**
     * World units, not pixels; the StretchViewport maps this 72 by 128 area onto the whole window.
     */
    private float SCREEN_WIDTH = 72.0F;
    private float SCREEN_HEIGHT = 128.0F;
    /**
     * Height of the footer strip: the ship sits on it, dropped items and coins stop falling at it,
     * and falling enemies and the diving boss bounce back up from it.
     */
    private float bottomBoundsHeight = 20.0F;
    private float ENEMY_MOVEMENT_HALT_HEIGHT = 100.0F;
    private final float initialOffset = 0.0F;
    boolean gameCompleted = false;
    long score = 0L;
    int totalCoins = 0;
    int totalDiamonds = 0;
    /**
     * Twenty-eight regular enemy sprites; spawnEnemies picks an index below getRandomLimit, whose
     * largest value is 28, so the index stays inside the array.
     */
    private com.badlogic.gdx.graphics.Texture[] bossSprites = new com.badlogic.gdx.graphics.Texture[28];
    /**
     * Counted on each fatal hit; drawLevelComplete turns it into the star shown on the end screen.
     */
    int livesLost = 0;
    private com.badlogic.gdx.graphics.Texture[] jetFrames = new com.badlogic.gdx.graphics.Texture[4];
    private com.badlogic.gdx.graphics.Texture[] collideFrames = new com.badlogic.gdx.graphics.Texture[29];
    private com.badlogic.gdx.graphics.Texture[] blastFrames = new com.badlogic.gdx.graphics.Texture[28];
    private com.badlogic.gdx.graphics.Texture[] newBlastFrames = new com.badlogic.gdx.graphics.Texture[12];
    private com.badlogic.gdx.graphics.Texture[] starImages = new com.badlogic.gdx.graphics.Texture[3];
    private com.badlogic.gdx.graphics.Texture[] flagImages = new com.badlogic.gdx.graphics.Texture[4];
    private com.badlogic.gdx.graphics.Texture[] rippleImages = new com.badlogic.gdx.graphics.Texture[3];
    private com.badlogic.gdx.graphics.Texture[] boosterImages = new com.badlogic.gdx.graphics.Texture[10];
    /**
     * When true, render skips updateEnemy so enemies hold still but still animate and draw.
     */
    boolean enemiesFrozen = false;
    /**
     * When true, every regular enemy kill drops coins instead of three in ten.
     */
    boolean blastCoinEnabled = false;
    /**
     * Bound for the coin roll in handleCollisions: nextInt(10) gives 0 to 9 and values up to 2
     * drop coins, so 3 in 10 kills on average.
     */
    private int MAX_BLAST_COIN_OCCUR_LIMIT = 10;
    /**
     * Latches the first fatal hit within a frame so gameOver runs once even when several enemies
     * or lasers overlap the ship; render clears it at the start of the next frame and turns the
     * shield back on.
     */
    boolean wasBulletHit = false;
    /**
     * The values of this group equal the itemType bounds that dropItemFor and collectItems write
     * as literals (10, 40, 50, 60, 80, 90, 120, 140).
     */
    private final int FREEZE_POWER_DURATION = 10;
    private final int SHIELD_POWER_DURATION = 40;
    private final int BULLET_INCREMENT_SPEED_DURATION = 50;
    private final int BULLET_FREQUENCY_DURATION = 60;
    private final int BULLET_WIDTNESS_DURATION = 80;
    private final int CLUSTER_BULLRTS_DURATION = 90;
    private final int UNLIMITED_BULLET_DIFFERENT_ENEMY_COUNT = 120;
    private final int GOLDEN_BULLET_SAME_ENEMY_COUNT = 140;
    private final int TANK_STRENGTH_BASE = 140;
    /**
     * True on milestone levels, set from isMilestoneLevel; it gates boss setup, boss updates, boss
     * collision checks and the smoke drawing in updateSmoke.
     */
    private boolean isBossAppear = false;
    /**
     * Set once the boss dies or, on level 5, crashes into the ship; it stops diamonds, kill
     * scheduling and boss updates from repeating.
     */
    private boolean bossFinished = false;
    /**
     * Set by render every 1000 frames; updateBoss clears it when the boss climbs back near the top
     * after one dive.
     */
    private boolean bossDiving = false;
    private HashMap<Integer, String> labels = new HashMap<>();
    /**
     * Regular kills needed to finish a non-boss level, chosen by setKillGoal; it also scales the
     * HUD progress bar.
     */
    private long killGoal = 10L;
    private long killCount = 0L;
    private final int BOSS_LEVEL_INTERVAL = 25;
    /**
     * Boss textures keyed by level number; createBackGroundImage fills it before the boss is
     * built, and the boss setup looks up the current level as the key.
     */
    HashMap<Integer, com.badlogic.gdx.graphics.Texture> bossImages = new HashMap<>();
    private int selectedBossIndex = -1;
    private final int BOSS_BULLET_SPEED = 15;
    /**
     * Counts every rendered frame; the bonus-enemy spawn and the boss dive start are both keyed
     * off its multiples.
     */
    int frameCount = 0;
    public boolean isGameRunning = true;
    private int endScreenFrameCount = 0;
    /**
     * Seconds each timed power-up lasts before its Timer task runs.
     */
    private float POWER_UP_DURATION = 10.0F;
    /**
     * Accumulates delta in updateBoss.
     */
    private float LAST_BOSS_FIRED = 0.0F;
    /**
     * Incremented each time a boss dive finishes; on level 5 one finished dive switches updateBoss
     * to chasing the ship.
     */
    int bossDiveCount = 0;
    /**
     * Divisor for end-screen image sizes: drawLevelComplete lowers it from 20 to 10, one step
     * every third tick, so the images grow to twice their first size.
     */
    int endScreenScale = 20;
    int endScreenTick = 0;
    int flagFrameIndex = 0;
    private boolean enemySpawned = false;
    /**
     * Shared by every enemy and the boss, not kept per enemy: a bounce on any enemy rerolls it,
     * which moves the turning point of all the others.
     */
    private int verticalOffset = 0;
    private int leftMargin = 0;
    private int rightMargin = 0;
    /**
     * Number of end-screen blasts stepped in the current frame; updateEffects stops at 10 and
     * render resets it after drawing.
     */
    int endBlastCount = 0;
    private ParticleState particleState = new ParticleState();
    private com.badlogic.gdx.graphics.OrthographicCamera camera = new com.badlogic.gdx.graphics.OrthographicCamera();
    /**
     * Player loadout taken from the constructor or restart; the indexes pick the gun and arrow
     * image files.
     */
    private int ARROW_INDEX;
    private int GUN_INDEX;
    private int ARROW_COUNT;
    float shotIntervalMs;
    float arrowSpeed;
    int THROW_POWER;
    int ARROW_POWER;
    /**
     * Empty until drawLevelComplete replaces it with the button's drawn rectangle, so
     * checkNextButton can only match after the end screen has been drawn.
     */
    private com.badlogic.gdx.math.Rectangle nextButtonBounds;
    Matrix4 transformMatrix;
    GameScreen game;
    private com.badlogic.gdx.utils.viewport.StretchViewport viewport;
    private com.badlogic.gdx.audio.Sound sound_player_hit;
    private com.badlogic.gdx.audio.Sound sound_big_explosion;
    private com.badlogic.gdx.audio.Sound sound_coin_pickup;
    private com.badlogic.gdx.audio.Sound sound_item_pickup;
    private com.badlogic.gdx.audio.Sound sound_bubble_pop;
    private com.badlogic.gdx.audio.Sound sound_player_gun;
    private com.badlogic.gdx.audio.Sound sound_virus_fall;
    com.badlogic.gdx.audio.Sound levelCompleteSound;
    private com.badlogic.gdx.graphics.glutils.ShapeRenderer shapeRenderer;
    private com.badlogic.gdx.graphics.g2d.TextureAtlas atlas;
    com.badlogic.gdx.graphics.Texture bossArrowTexture;
    private com.badlogic.gdx.graphics.Texture gunTexture;
    private com.badlogic.gdx.graphics.Texture arrowTexture;
    private com.badlogic.gdx.graphics.Texture bonusItemTexture;
    private com.badlogic.gdx.graphics.Texture smokeTexture;
    private com.badlogic.gdx.graphics.Texture nextButtonTexture;
    private com.badlogic.gdx.graphics.Texture faugGunTexture;
    private com.badlogic.gdx.graphics.Texture monsterOverlayTexture;
    private com.badlogic.gdx.graphics.Texture backgroundTexture;
    private com.badlogic.gdx.graphics.Texture pauseTexture;
    private com.badlogic.gdx.graphics.Texture progressBarTexture;
    private com.badlogic.gdx.graphics.Texture healthTexture;
    private com.badlogic.gdx.graphics.Texture backShieldTexture;
    private com.badlogic.gdx.graphics.Texture bottomTexture;
    private com.badlogic.gdx.graphics.Texture coinTexture;
    private com.badlogic.gdx.graphics.Texture diamondTexture;
    private com.badlogic.gdx.graphics.Texture hiddenCoinTexture;
    private com.badlogic.gdx.graphics.Texture hiddenDiamondTexture;
    private com.badlogic.gdx.graphics.Texture freezePowerTexture;
    private com.badlogic.gdx.graphics.Texture powerBulletTexture;
    private com.badlogic.gdx.graphics.Texture shieldPowerTexture;
    private com.badlogic.gdx.graphics.Texture bulletSpeedTexture;
    private com.badlogic.gdx.graphics.Texture bulletFrequencyTexture;
    private com.badlogic.gdx.graphics.g2d.TextureRegion shieldImage;
    private com.badlogic.gdx.graphics.Texture lifeHealthTexture;
    private com.badlogic.gdx.graphics.Texture lifeHeartTexture;
    private com.badlogic.gdx.math.Rectangle pauseButtonBounds;
    /**
     * Briefly null during restart, which is why render and drawScores test it before use.
     */
    PlayerShip playerShip;
    /**
     * Kept as LinkedLists and walked with ListIterator so entries can be removed mid-loop without
     * skipping the next one.
     */
    private LinkedList<EnemyBall> enemyBalls;
    private LinkedList<EnemyBall> bonusEnemies;
    private LinkedList<Object> extraObjects;
    private LinkedList<ExplosionEffect> endScreenBlasts;
    private LinkedList<String> elateTextList;
    private LinkedList<FixedSprite> coinDebris;
    private LinkedList<SpriteBody> droppedItems;
    private LinkedList<Arrow> playerBullets;
    private LinkedList<FixedSprite> diamondDebris;
    private LinkedList<Arrow> bossBullets;
    private LinkedList<ExplosionEffect> explosions;
    private LinkedList<SmallExplosion> smallExplosions;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    /**
     * Boss tuning values, assigned only when the level is a milestone.
     */
    int BOSS_LEVEL;
    int BOSS_LASER_SPEED;
    float BOSS_SHOT_INTERVAL_MS;
    int LASER_FIRE_INTERVAL_PLAYER;
    /**
     * Null until a milestone level is loaded; every boss access first checks isBossAppear or null.
     */
    private LaserEnemy boss;

    /**
     * Setup order matters: LEVEL_DIFICULTY is stored before setKillGoal and createBackGroundImage
     * read it, bossImages is filled before the boss lookup, fonts load after the layout sizes are
     * known, and activateShield runs last so the ship exists to receive its shield strength.
     */
    LevelScreen(int arrowIndex, int gunIndex, int arrowCount, int level, int throwPower, int arrowPower,
                float shotIntervalMs, float arrowSpeed, GameScreen gdxGame) {
        this.ARROW_INDEX = arrowIndex;
        this.GUN_INDEX = gunIndex;
        this.ARROW_COUNT = arrowCount;
        // Stored in the static field first because setKillGoal, two calls below, reads it.
        LEVEL_DIFICULTY = level;
        this.shotIntervalMs = shotIntervalMs;
        this.arrowSpeed = arrowSpeed;
        this.THROW_POWER = throwPower;
        this.ARROW_POWER = arrowPower;

        this.nextButtonBounds = new com.badlogic.gdx.math.Rectangle();
        this.transformMatrix = new Matrix4();
        com.badlogic.gdx.Gdx.app.log("sdhjfksf", "current level " + LEVEL_DIFICULTY);

        // Needs LEVEL_DIFICULTY set; for a level of 0 or above the random bound in it is at least
        // 1.
        setKillGoal();

        SCREEN_WIDTH = 72.0F;
        SCREEN_HEIGHT = 128.0F;
        this.game = gdxGame;
        // StretchViewport ignores the window's aspect ratio and scales the 72 by 128 world to fill
        // it.
        viewport = new com.badlogic.gdx.utils.viewport.StretchViewport(SCREEN_WIDTH, SCREEN_HEIGHT, camera);
        sound_player_hit = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("music/soundeffects/player_hit.mp3"));
        sound_big_explosion = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("music/soundeffects/big_explosion.mp3"));
        sound_coin_pickup = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("music/soundeffects/coin_pickup.mp3"));
        sound_item_pickup = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("music/soundeffects/item_pickup.mp3"));
        sound_bubble_pop = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("music/soundeffects/bubble_pop.mp3"));
        sound_player_gun = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("music/soundeffects/bullet_fire.mp3"));
        sound_virus_fall = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("music/soundeffects/virus_fall.mp3"));

        levelCompleteSound = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("music/level_completed.mp3"));
        shapeRenderer = new com.badlogic.gdx.graphics.glutils.ShapeRenderer();
        atlas = new com.badlogic.gdx.graphics.g2d.TextureAtlas("image.atlas");
        // Must run before the boss block below, which reads bossImages by level and would find no
        // texture otherwise.
        createBackGroundImage();

        bossArrowTexture = new com.badlogic.gdx.graphics.Texture("boss_arrow.png");
        // File names come from the loadout indexes, for example gun index 3 loads image/gun_3.png.
        gunTexture = new com.badlogic.gdx.graphics.Texture("image/gun_" + GUN_INDEX + ".png");
        arrowTexture = new com.badlogic.gdx.graphics.Texture("image/arrow_" + ARROW_INDEX + ".png");
        bonusItemTexture = new com.badlogic.gdx.graphics.Texture("image/bonus_item.png"); //image for extra items.

        // Loads virus_1 to virus_28 into indexes 0 to 27.
        for (int index = 0; index < 28; index++) {
            bossSprites[index] = new com.badlogic.gdx.graphics.Texture("image/virus_" + (index + 1) + ".png");
        }

        smokeTexture = new com.badlogic.gdx.graphics.Texture("explosion/smoke_blast.png");
        // One loop of 29 fills every frame set; each guard stops at that array's length: 29
        // collide, 28 blast, 12 newbast, 3 star and ripple, 4 jet and flag images.
        for (int i = 0; i < 29; i++) {

            collideFrames[i] = new com.badlogic.gdx.graphics.Texture("explosion/collide_" + (i + 1) + ".png");

            if (i < 28) {
                blastFrames[i] = new com.badlogic.gdx.graphics.Texture("explosion/blast_" + (i + 1) + ".png");
            }
            if (i < 12) {
                newBlastFrames[i] = new com.badlogic.gdx.graphics.Texture("explosion/newbast_" + (i + 1) + ".png");
            }
            if (i < 3) {
                starImages[i] = new com.badlogic.gdx.graphics.Texture("star_" + (i + 1) + ".png");
                rippleImages[i] = new com.badlogic.gdx.graphics.Texture("image/ripple_ring_" + (i + 1) + ".png");
            }
            if (i < 4) {
                jetFrames[i] = new com.badlogic.gdx.graphics.Texture("image/faug_" + (i + 1) + ".png");
                flagImages[i] = new com.badlogic.gdx.graphics.Texture("flag_" + (i + 1) + ".png");
            }
        }

        nextButtonTexture = new com.badlogic.gdx.graphics.Texture("btn_green.png");
        faugGunTexture = new com.badlogic.gdx.graphics.Texture("faug_gun.png");
        monsterOverlayTexture = new com.badlogic.gdx.graphics.Texture("monster_over_lay.png");
        backgroundTexture = new com.badlogic.gdx.graphics.Texture("background.jpg");
        pauseTexture = new com.badlogic.gdx.graphics.Texture("round_pause.png");
        progressBarTexture = new com.badlogic.gdx.graphics.Texture("progress_bar.png");
        healthTexture = new com.badlogic.gdx.graphics.Texture("health_red.png");
        backShieldTexture = new com.badlogic.gdx.graphics.Texture("back_shield.png");
        bottomTexture = new com.badlogic.gdx.graphics.Texture("bottom.png");
        coinTexture = new com.badlogic.gdx.graphics.Texture("extraItem/coin.png");
        diamondTexture = new com.badlogic.gdx.graphics.Texture("extraItem/diamond.png");
        hiddenCoinTexture = new com.badlogic.gdx.graphics.Texture("extraItem/hidden_coin.png");
        hiddenDiamondTexture = new com.badlogic.gdx.graphics.Texture("extraItem/hidden_diamond.png");
        freezePowerTexture = new com.badlogic.gdx.graphics.Texture("extraItem/freeze_power.png");
        powerBulletTexture = new com.badlogic.gdx.graphics.Texture("extraItem/power_bullet.png");
        shieldPowerTexture = new com.badlogic.gdx.graphics.Texture("extraItem/shield_power.png");
        bulletSpeedTexture = new com.badlogic.gdx.graphics.Texture("extraItem/bullet_speed_power.png");
        bulletFrequencyTexture = new com.badlogic.gdx.graphics.Texture("extraItem/bullet_frequency.png");
        shieldImage = atlas.findRegion("shield_overlay");

        lifeHealthTexture = new com.badlogic.gdx.graphics.Texture("extraItem/life_health.png");
        lifeHeartTexture = new com.badlogic.gdx.graphics.Texture("extraItem/life_heart.png");

        // Starts at the same top-right point where drawHud draws the 10 by 10 pause icon; the 100
        // by 100 size reaches past the screen edge, so any touch above and right of that point
        // counts.
        pauseButtonBounds = new com.badlogic.gdx.math.Rectangle(SCREEN_WIDTH - 12.0F, SCREEN_HEIGHT - 12.0F, 100.0F, 100.0F);

        com.badlogic.gdx.Gdx.app.log("kdehdsjfsjf", " arrow speed " + arrowSpeed + " gun intensity " + shotIntervalMs);
        // Milliseconds to seconds, so 500 ms becomes 0.5 s between shots.
        float shotInterval = shotIntervalMs / 1000.0F;
        com.badlogic.gdx.Gdx.app.log("kdjfsfkjfsws", " arrow movement speed " + arrowSpeed + " time interval between " + shotInterval);

        // The ship's left edge starts at x 36, the horizontal middle, resting on the footer at y
        // 20 with a 10 by 14 box.
        playerShip = new PlayerShip(this, SCREEN_WIDTH / 2.0F, bottomBoundsHeight, 10.0F, 14.0F,
                300.0F, 1, 1.5F, 4.0F, arrowSpeed, shotInterval, THROW_POWER,
                ARROW_POWER, ARROW_COUNT, gunTexture, arrowTexture, jetFrames);

        enemyBalls = new LinkedList<EnemyBall>();
        bonusEnemies = new LinkedList<EnemyBall>();
        extraObjects = new LinkedList<Object>();
        endScreenBlasts = new LinkedList<ExplosionEffect>();
        this.elateTextList = new LinkedList<String>();
        coinDebris = new LinkedList<FixedSprite>();
        droppedItems = new LinkedList<SpriteBody>();
        playerBullets = new LinkedList<Arrow>();
        diamondDebris = new LinkedList<FixedSprite>();
        this.bossBullets = new LinkedList<Arrow>();
        explosions = new LinkedList<ExplosionEffect>();
        smallExplosions = new LinkedList<SmallExplosion>();

        this.elateTextList.add("Nice");
        this.elateTextList.add("Awesome");
        this.elateTextList.add("Cool");
        this.elateTextList.add("Fantastic!!");
        this.elateTextList.add("Wooaaa!!");
        this.elateTextList.add("Jordar!!");

        batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        // Debug level is needed for the many Gdx.app.log calls in this screen to appear.
        com.badlogic.gdx.Gdx.app.setLogLevel(com.badlogic.gdx.Application.LOG_DEBUG);

        // Worked case for level 50: a milestone, so tier 1, laser speed 50, shot interval 1200 ms
        // or 1.2 s, and the boss texture stored under key 50.
        isBossAppear = isMilestoneLevel(LEVEL_DIFICULTY);
        if (isBossAppear) {
            BOSS_LEVEL = getTier(LEVEL_DIFICULTY);
            BOSS_LASER_SPEED = getBossLaserSpeed(LEVEL_DIFICULTY);
            BOSS_SHOT_INTERVAL_MS = getBossShotInterval(LEVEL_DIFICULTY);
            LASER_FIRE_INTERVAL_PLAYER = getFireInterval(LEVEL_DIFICULTY);

            float bossShotInterval = BOSS_SHOT_INTERVAL_MS / 1000.0F;
            // Texture width is divided as an int: a 600-pixel-wide image gives 50, so the boss's
            // left edge sits at (72 - 50) / 2 = 11.
            float bossX = (SCREEN_WIDTH - bossImages.get(LEVEL_DIFICULTY).getWidth() / 12) / 2.0F;
            float bossY = SCREEN_HEIGHT - bossImages.get(LEVEL_DIFICULTY).getHeight() / 5;
            long bossLife = computeBossLife(LEVEL_DIFICULTY);
            boss = new LaserEnemy(bossX, bossY, 10.0F, 10.0F, bossLife, 70.0F, 1, 1.5F, 4.0F,
                    BOSS_LASER_SPEED, bossShotInterval,
                    bossImages.get(LEVEL_DIFICULTY), false, 0, 10, this.healthTexture, this.backShieldTexture,
                    this.collideFrames, this.bossArrowTexture);
        }

        loadFonts();

        // The ship exists by now, so its shieldStrength is set to SHIELD_DURATION along with the
        // static flag.
        activateShield();
    }

    /**
     * Values below 1000 print as-is; otherwise the exponent is the base-1000 logarithm, so 1500
     * gives exponent 1 and "1.5 k", and 2,500,000 gives exponent 2 and "2.5 M". String.format uses
     * the default locale, so the decimal mark can vary.
     */
    public static String shortenNumber(long value) {
        if (value < 1000L) return "" + value;
        int exp = (int) (Math.log(value) / Math.log(1000.0));
        return String.format("%.1f %c", value / Math.pow(1000.0, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * Diamonds start 5 units right of and 10 above the boss centre as 6 by 6 pieces, each with a
     * random horizontal speed of -30 to 30 and upward speed of 0 to 100 that updateDrops then
     * moves under gravity.
     */
    private void spawnDiamonds(float centerX, float centerY) {
        // The flag makes the boss death spawn diamonds only once, even if several bullets land in
        // the same frame.
        if (!bossFinished) {
            bossFinished = true;

            Random rand = new Random();
            // Diamond count scales with level: level 50 gives 2 + 15 + 0..5, so 17 to 22 diamonds.
            int countLimit = getSensitivity() + 15 + rand.nextInt(LEVEL_DIFICULTY / 10 + 1);
            float startX = centerX + 5.0F, startY = centerY + 10.0F;
            for (int i = 0; i < countLimit; i++) {
                float size = 6;
                com.badlogic.gdx.math.Rectangle rectangle = new com.badlogic.gdx.math.Rectangle(startX, startY, size, size);
                diamondDebris.add(new FixedSprite(rectangle, startX, startY,
                        com.badlogic.gdx.math.MathUtils.random(-30.0F, 30.0F), com.badlogic.gdx.math.MathUtils.random(0.0F, 100.0F)));
            }
        }
    }

    /**
     * Moves one enemy per frame; horizontal speed is a fresh random 30 to 39 and vertical base 5
     * to 14 each call, scaled by com.badlogic.gdx.Gdx.graphics.getDeltaTime().
     */
    private void updateEnemy(EnemyBall enemy, float delta) {
        Random rand = new Random();
        float xSpeed = rand.nextInt(10) + 30;
        float ySpeed = rand.nextInt(10) + 5;

        // enemies touching another group get nudged aside at random
        for (int index = 0; index < enemyBalls.size(); index++) {
            // The seed test leaves out the enemy itself and any enemy sharing its seed; only
            // overlap with a different one triggers a random flicker or blink.
            if (enemy.overlaps(enemyBalls.get(index).bounds) && enemy.seed != enemyBalls.get(index).seed) {
                if (new Random().nextInt() % 2 == 0) {
                    enemy.tickFlicker(delta);
                } else {
                    enemy.tickBlink(delta);
                }
            }
        }

        com.badlogic.gdx.math.Rectangle rectangle = enemy.bounds;
        // Horizontal bounce: moving right until the right edge meets 72 minus the shared
        // rightMargin, then turning and rerolling leftMargin in 0 to 14; moving left works the
        // same way on the other side.
        if (enemy.movingRight) {
            if (rectangle.x < SCREEN_WIDTH - rectangle.width - rightMargin) {
                rectangle.x = rectangle.x + xSpeed * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            } else {
                enemy.movingRight = false;
                leftMargin = rand.nextInt(15);
                enemy.extraSpeed = new Random().nextInt(15) + 15;
                rectangle = enemy.bounds;
                rectangle.x = rectangle.x - xSpeed * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            }
        } else {
            // Reached when x is at or left of leftMargin; for leftMargin 9 the enemy turns once
            // its x is 9 or less.
            if (!(rectangle.x > leftMargin + 0)) {
                enemy.movingRight = true;
                rightMargin = rand.nextInt(15);
                enemy.extraSpeed = new Random().nextInt(15) + 15;
                rectangle = enemy.bounds;
                rectangle.x = rectangle.x + xSpeed * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            } else {
                rectangle.x = rectangle.x - xSpeed * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            }
        }

        if (enemy.movingDown) {
            // While falling, verticalSpeed grows by 10 a frame up to 50; it bounces back up when
            // reaching the top of the footer.
            if (enemy.bounds.y > bottomBoundsHeight) {
                if (enemy.verticalSpeed < 50.0F) {
                    enemy.verticalSpeed += 10.0F;
                }
                verticalOffset = 0;
                rectangle = enemy.bounds;
                rectangle.y = rectangle.y - (ySpeed + enemy.verticalSpeed + enemy.extraSpeed) * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            } else {
                // At the footer the enemy turns upward with a fresh verticalSpeed of 50 to 129 and
                // extraSpeed of 10 to 24, and the shared verticalOffset is rerolled in 0 to 29.
                enemy.movingDown = false;
                enemy.extraSpeed = new Random().nextInt(15) + 10;
                enemy.verticalSpeed = new Random().nextInt(80) + 50;
                verticalOffset = rand.nextInt(30);
                rectangle = enemy.bounds;
                rectangle.y = rectangle.y + (ySpeed + enemy.verticalSpeed + enemy.extraSpeed) * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            }
        } else {
            // While rising, verticalSpeed drops by 15 each frame and is clamped once negative: 50
            // goes 35, 20, 5, -10, then 0 the next frame.
            if (enemy.verticalSpeed != 0.0F) {
                if (enemy.verticalSpeed > 0.0F) {
                    enemy.verticalSpeed -= 15.0F;
                } else if (enemy.verticalSpeed < 0.0F) {
                    enemy.verticalSpeed = 0.0F;
                }
            }
            enemy.movingDown = false;
            rectangle = enemy.bounds;
            // Turns down once y reaches 98 minus verticalOffset; with an offset of 12 that is y
            // 86.
            if (!(rectangle.y < SCREEN_HEIGHT - 30.0F - verticalOffset) || enemy.movingDown) {
                enemy.extraSpeed = new Random().nextInt(15) + 20;
                enemy.movingDown = true;
                rectangle = enemy.bounds;
                rectangle.y = rectangle.y - (ySpeed + enemy.verticalSpeed + enemy.extraSpeed) * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            } else {
                rectangle.y = rectangle.y + (ySpeed + enemy.verticalSpeed + enemy.extraSpeed) * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
            }
        }

        // Bounds were edited directly above, so the enemy is told to move by zero to apply them.
        enemy.move(0.0F, 0.0F);
    }

    /**
     * Items fall at 25 units a second while above the footer and stop once y is 20 or less.
     */
    private void updateDroppedItem(SpriteBody item, float delta) {
        com.badlogic.gdx.math.Rectangle rectangle = item.bounds;
        float y = rectangle.y;
        if (y > bottomBoundsHeight) {
            rectangle.y = y - com.badlogic.gdx.Gdx.graphics.getDeltaTime() * 25.0F;
        }

        item.move(0.0F, 0.0F);
    }

    /**
     * Worked case, level 20 with log_j_dif 7 and shot power 10: base 400 / 50 = 8, multiplier 1,
     * limit 14, so life = 8 × 14 × (14 / 20 + 1) = 112, plus 0 to 19 random, plus 1 × 10 × 3 / 4 =
     * 7, giving 119 to 138. new Random().nextInt(LEVEL_DIFICULTY) requires a level of at least 1.
     */
    private long computeEnemyLife(long log_j_dif) {
        float random_delta_gun_frequncy = Math.round(playerShip.getShotPower()) / 10;
        int randomUnfixValue = random_delta_gun_frequncy < 1.0F ? -1 : (random_delta_gun_frequncy == 1.0F ? 0 : 1);

        long base_number;
        if (LEVEL_DIFICULTY <= 30) {
            // Integer arithmetic: level 30 gives 900 / 50 = 18, while level 31 falls into the next
            // band and gives 961 / 40 = 24.
            base_number = LEVEL_DIFICULTY * LEVEL_DIFICULTY / 50;
        } else if (LEVEL_DIFICULTY <= 150) {
            base_number = LEVEL_DIFICULTY * LEVEL_DIFICULTY / 40;
        } else {
            base_number = LEVEL_DIFICULTY * LEVEL_DIFICULTY / 30;
        }

        int powerMultiplier = 1;
        // Extra weight on shot power by level band: level 150 gives 10 + 50 / 20 = 12, level 250
        // gives 20 + 50 / 16 = 23.
        if (LEVEL_DIFICULTY > 50) {
            if (LEVEL_DIFICULTY < 100) {
                powerMultiplier = 6;
            } else if (LEVEL_DIFICULTY < 200) {
                powerMultiplier = 10 + (LEVEL_DIFICULTY - 100) / 20;
            } else if (LEVEL_DIFICULTY < 300) {
                powerMultiplier = 20 + (LEVEL_DIFICULTY - 200) / 16;
            } else if (LEVEL_DIFICULTY < 400) {
                powerMultiplier = 25 + (LEVEL_DIFICULTY - 300) / 14;
            } else {
                powerMultiplier = 25 + (LEVEL_DIFICULTY - 400) / 12;
            }
        }

        long limit;
        // Levels 6 and 7 use a single limit and a floor of 1; at level 6, limit 4 and base 36 / 50
        // = 0 raised to 1 give a core term of 1 × 4 × 1 = 4.
        if (LEVEL_DIFICULTY != 6 && LEVEL_DIFICULTY != 7) {
            limit = log_j_dif * 2L;
            if (base_number <= 1L) base_number = 2L;
        } else {
            limit = log_j_dif * 1L;
            if (base_number <= 1L) base_number = 1L;
        }
        long ball_rated_life = base_number * limit * (limit / 20L + 1L) + new Random().nextInt(LEVEL_DIFICULTY)
                + powerMultiplier * Math.round(playerShip.getShotPower()) * 3 / 4;

        com.badlogic.gdx.Gdx.app.log("kjdfhdsffsd", " random limit " + limit + " gun power " + playerShip.getShotPower() + " ball life "
                + ball_rated_life + " divisibleFactor  multiple value " + base_number + " Level dificulty " + killGoal);

        return ball_rated_life;
    }

    /**
     * Smoke is aged, drawn and pruned only on boss levels; finished puffs are removed, others
     * drawn into the open batch.
     */
    private void updateSmoke(float delta) {
        if (isBossAppear) {
            ListIterator<SmallExplosion> iterator = smallExplosions.listIterator();
            while (iterator.hasNext()) {
                SmallExplosion current = iterator.next();
                current.addTime(delta);
                if (current.isFinished()) {
                    iterator.remove();
                } else {
                    current.draw(batch);
                }
            }
        }
    }

    /**
     * Adds 3 to 7 coins with the same start offset and random velocities as spawnDiamonds.
     */
    private void spawnCoins(float centerX, float centerY) {
        int countLimit = new Random().nextInt(5) + 3;

        float startX = centerX + 5.0F, startY = centerY + 10.0F;
        for (int i = 0; i < countLimit; i++) {
            float size = 6;
            com.badlogic.gdx.math.Rectangle rectangle = new com.badlogic.gdx.math.Rectangle(startX, startY, size, size);
            coinDebris.add(new FixedSprite(rectangle, startX, startY,
                    com.badlogic.gdx.math.MathUtils.random(-30.0F, 30.0F), com.badlogic.gdx.math.MathUtils.random(0.0F, 100.0F)));
        }
    }

    /**
     * Shooting and bullet movement run only inside the touch check, so on frames without a touch
     * no new shot is fired and existing bullets neither move nor draw.
     */
    private void updatePlayer(float delta) {
        if (com.badlogic.gdx.Gdx.input.isTouched()) {
            updateShots(delta);
            com.badlogic.gdx.math.Vector3 touch = new com.badlogic.gdx.math.Vector3();
            touch.set(com.badlogic.gdx.Gdx.input.getX(), com.badlogic.gdx.Gdx.input.getY(), 0.0F);
            this.camera.unproject(touch);
            // Only touches in the lower half steer: a touch at x 40 puts the ship's left edge at
            // 35, and the clamps keep it within 0 to 62.
            if (touch.y < SCREEN_HEIGHT / 2.0F) {
                com.badlogic.gdx.math.Rectangle rectangle1 = playerShip.bounds;
                rectangle1.x = touch.x - rectangle1.width / 2.0F;
                if (rectangle1.x < 0.0F) {
                    rectangle1.x = 0.0F;
                }
                com.badlogic.gdx.math.Rectangle rectangle2 = playerShip.bounds;
                if (rectangle2.x > SCREEN_WIDTH - rectangle2.width) {
                    rectangle2.x = SCREEN_WIDTH - rectangle2.width;
                }
                playerShip.moveHorizontal(0.0F, 0.0F);
            }

            // Uses the same unprojected point, so a touch in the upper half can pause without
            // moving the ship.
            if (this.pauseButtonBounds.contains(touch.x, touch.y)) {
                this.game.requestPause();
            }
        }
    }

    /**
     * Coins and diamonds fall under gravity of -200 units per second squared, but y only changes
     * while above the footer; once at or below y 20 a piece stops falling and keeps sliding
     * sideways until picked up or past a side edge.
     */
    private void updateDrops(float delta) {
        try {
            ListIterator<FixedSprite> iterator = coinDebris.listIterator();
            while (iterator.hasNext()) {
                FixedSprite debris = iterator.next();
                debris.originX += debris.velocityX * delta;
                debris.velocityY += -200.0F * delta;
                if (debris.originY > bottomBoundsHeight) {
                    debris.originY += debris.velocityY * delta;
                }
                // An off-screen piece is removed here and skips the pickup test below.
                if (debris.originX < 0.0F || debris.originX > SCREEN_WIDTH) {
                    iterator.remove();
                    continue;
                }

                // The pickup test builds a rectangle at the piece's current origin rather than
                // reading bounds.
                com.badlogic.gdx.math.Rectangle rectangle = new com.badlogic.gdx.math.Rectangle(debris.originX, debris.originY, debris.bounds.width, debris.bounds.height);
                if (playerShip.overlaps(rectangle)) {
                    iterator.remove();
                    sound_coin_pickup.play();
                    // Coin value grows with level: level 250 gives 250 / 100 + 1 = 3 per coin.
                    this.totalCoins += LEVEL_DIFICULTY / 100 + 1;
                }
                debris.update(delta);
                debris.draw(coinTexture, batch);
            }

            ListIterator<FixedSprite> diamondIterator = diamondDebris.listIterator();
            while (diamondIterator.hasNext()) {
                FixedSprite debris = diamondIterator.next();
                debris.originX += debris.velocityX * delta;
                debris.velocityY += delta * -200.0F;
                if (debris.originY > bottomBoundsHeight) {
                    debris.originY += debris.velocityY * delta;
                }
                if (debris.originX < 0.0F || debris.originX > SCREEN_WIDTH) {
                    diamondIterator.remove();
                    continue;
                }

                com.badlogic.gdx.math.Rectangle rectangle = new com.badlogic.gdx.math.Rectangle(debris.originX, debris.originY, debris.bounds.width, debris.bounds.height);
                if (playerShip.overlaps(rectangle)) {
                    diamondIterator.remove();
                    sound_coin_pickup.play();
                    // Diamond pickups count into totalDiamonds, which is also the value shown
                    // beside the diamond icon: 1 per piece below level 200.
                    this.totalDiamonds += LEVEL_DIFICULTY / 200 + 1;
                }
                debris.update(delta);
                debris.draw(diamondTexture, batch);
            }
        } catch (Exception e) {
            com.badlogic.gdx.Gdx.app.log("ksdfskdfesdf", "this is error " + e.getMessage());
        }
    }

    /**
     * Milestones are 5, 15, 30 and each multiple of 25 from 50 up; 25 itself is not one.
     */
    private boolean isMilestoneLevel(int level) {
        if (level == 5) {
            return true;
        } else if (level == 15) {
            return true;
        } else if (level == 30) {
            return true;
        } else {
            return level % 25 == 0 && level > 25;
        }
    }

    /**
     * Boss tier by level: below 200 is 1, below 500 is 2, otherwise 3.
     */
    private int getTier(int level) {
        if (level < 200) {
            return 1;
        } else if (level < 500) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Speeds are rerolled every call: horizontal 10 to 19 and dive 30 to 39 units per second.
     */
    private void updateBoss(float delta) {
        LAST_BOSS_FIRED += delta;

        Random rand = new Random();
        float speed = rand.nextInt(10) + 10;
        float diveSpeed = rand.nextInt(10) + 30;

        // Once level 5's boss has finished one dive it chases the ship instead of bouncing.
        if (bossDiveCount >= 1 && LEVEL_DIFICULTY == 5) {
            // level 5 boss homes in on the player
            com.badlogic.gdx.math.Rectangle rectangle = boss.bounds;
            float xLeftMove = -rectangle.x;
            float yDownMove = -rectangle.y;
            float xRightMove = SCREEN_WIDTH - rectangle.x - rectangle.width;
            float offsetY_up = SCREEN_HEIGHT - rectangle.y - rectangle.height;

            com.badlogic.gdx.math.Vector2 targetPoint = new com.badlogic.gdx.math.Vector2(playerShip.bounds.x, bottomBoundsHeight + 4.0F);
            com.badlogic.gdx.math.Vector2 bigBossCenter = new com.badlogic.gdx.math.Vector2(boss.bounds.x, boss.bounds.y);

            float distance = targetPoint.dst(bigBossCenter);
            float xTouchDifference = targetPoint.x - bigBossCenter.x;
            float yTouchDifference = targetPoint.y - bigBossCenter.y;

            // The vector toward the ship is normalised and scaled to 25 units a second; from (20,
            // 100) toward (40, 24) the distance is about 78.6, so the step is about (6.4, -24.2) ×
            // delta.
            float xMove = xTouchDifference / distance * 25.0F * delta;
            float yMove = yTouchDifference / distance * 25.0F * delta;
            com.badlogic.gdx.Gdx.app.log("kjdhsfsfsfd", " targetPoint.y =" + targetPoint.y + " bigBossCenter.y " + bigBossCenter.y + " yMove " + yMove);

            // Each step is clamped to the room left on that side, so the boss never leaves the
            // screen.
            if (xMove > 0.0F) {
                xMove = Math.min(xMove, xRightMove);
            } else {
                xMove = Math.max(xMove, xLeftMove);
            }
            if (yMove > 0.0F) {
                yMove = Math.min(yMove, offsetY_up);
            } else {
                yMove = Math.max(yMove, yDownMove);
            }

            com.badlogic.gdx.Gdx.app.log("kjdhsfsfsfd", " xmove =" + xMove + " ymove " + yMove + " xTouchDifference " + xTouchDifference
                    + " yTouchDifference " + yTouchDifference + " downLimit " + yDownMove);
            boss.moveBy(xMove, yMove);
        } else {
            com.badlogic.gdx.math.Rectangle rectangle = boss.bounds;
            // Same bounce as regular enemies but with no rerolled margins; the left edge is fixed
            // at 0 and the right uses the shared rightMargin.
            if (boss.movingRight) {
                if (rectangle.x < SCREEN_WIDTH - rectangle.width - rightMargin) {
                    rectangle.x = rectangle.x + speed * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
                } else {
                    boss.movingRight = false;
                    rectangle.x = rectangle.x - speed * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
                }
            } else {
                if (!(rectangle.x > 0.0F)) {
                    boss.movingRight = true;
                    rectangle.x = rectangle.x + speed * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
                } else {
                    rectangle.x = rectangle.x - speed * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
                }
            }

            // A dive descends to the footer, rises back with verticalSpeed 80, and ends when the
            // boss climbs near the top.
            if (bossDiving) {
                if (boss.movingDown) {
                    if (boss.bounds.y > bottomBoundsHeight) {
                        if (boss.verticalSpeed < 50.0F) {
                            boss.verticalSpeed += 10.0F;
                        }
                        verticalOffset = 0;
                        boss.bounds.y = boss.bounds.y - (diveSpeed + boss.verticalSpeed + boss.extraSpeed) * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
                    } else {
                        boss.movingDown = false;
                        boss.extraSpeed = new Random().nextInt(15) + 10;
                        boss.verticalSpeed = 80.0F;
                        verticalOffset = rand.nextInt(30);
                        boss.bounds.y = boss.bounds.y + (diveSpeed + boss.verticalSpeed + boss.extraSpeed) * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
                    }
                } else {
                    if (boss.verticalSpeed != 0.0F) {
                        if (boss.verticalSpeed > 0.0F) {
                            boss.verticalSpeed -= 15.0F;
                        } else if (boss.verticalSpeed < 0.0F) {
                            boss.verticalSpeed = 0.0F;
                        }
                    }
                    boss.movingDown = false;
                    // Reaching the top ends the dive and counts it; movingDown is set so the next
                    // dive starts by going down.
                    if (!(boss.bounds.y < SCREEN_HEIGHT - 30.0F - verticalOffset) || boss.movingDown) {
                        bossDiving = false;
                        bossDiveCount++;
                        boss.extraSpeed = new Random().nextInt(15) + 20;
                        boss.movingDown = true;
                        boss.bounds.y = boss.bounds.y - (diveSpeed + boss.verticalSpeed + boss.extraSpeed) * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
                    } else {
                        boss.bounds.y = boss.bounds.y + (diveSpeed + boss.verticalSpeed + boss.extraSpeed) * com.badlogic.gdx.Gdx.graphics.getDeltaTime();
                    }
                }
            }

            boss.moveBy(0.0F, 0.0F);
        }
    }

    /**
     * Boss image numbers: level 5 gives 35, 15 gives 1, 30 gives 2, and multiples of 25 above 25
     * give level / 25 + 1, so 50 gives 3 and 100 gives 5; every other level gives 0.
     */
    private int getBossImageIndex(int level) {
        int imageIndex = 0;
        if (level == 5) {
            imageIndex = 35;
        } else if (level == 15) {
            imageIndex = 1;
        } else if (level == 30) {
            imageIndex = 2;
        } else if (level % 25 == 0 && level > 25) {
            imageIndex = level / 25 + 1;
        }

        return imageIndex;
    }

    private void drawBackground(float delta) {
        batch.draw(backgroundTexture, 0.0F, 0.0F, SCREEN_WIDTH, SCREEN_HEIGHT);
        i_damaged_for_point = new com.badlogic.gdx.math.Rectangle(SCREEN_WIDTH - 10.0F, 50.0F, SCREEN_WIDTH, 2.0F);
        com.badlogic.gdx.Gdx.app.log("fsfdsadadasdfewrsf", " bottomBoundingBox = " + i_damaged_for_point);
    }

    private long computeBossLife(int level) {
        // Checks the static LEVEL_DIFICULTY, not the level parameter; the two agree only because
        // both callers pass the current level.
        if (LevelScreen.LEVEL_DIFICULTY == 5) {
            return 99999999L;
        }
        getSensitivity();
        int random_limit = getRandomLimit();
        // Level 50 example: random limit 10 plus 50 / 200 = 0 passes 10 to computeEnemyLife; with
        // its result N, life is 30N + 50N / 15, about 33N.
        long newFactor = computeEnemyLife((long) (random_limit + LevelScreen.LEVEL_DIFICULTY / 200));
        long ball_rated_life = 30L * newFactor + LevelScreen.LEVEL_DIFICULTY * newFactor / 15L;
        com.badlogic.gdx.Gdx.app.log("sdkhjfjsdff", "this is fact value " + ball_rated_life + " gun strength "
                + Math.round(playerShip.getShotPower()) + " new factor " + newFactor);
        return ball_rated_life;
    }

    /**
     * New lasers are added only while the boss can shoot; each laser is drawn, then moved down,
     * and removed once its top drops below y 0.
     */
    private void updateBossBullets(float delta) {
        if (boss != null && boss.canShoot()) {
            Arrow[] arrows = boss.fireLasers();
            this.bossBullets.addAll(Arrays.asList(arrows));
        }

        ListIterator<Arrow> iterator = bossBullets.listIterator();
        while (iterator.hasNext()) {
            Arrow arrow = iterator.next();
            arrow.draw(batch);
            com.badlogic.gdx.math.Rectangle rectangle = arrow.bounds;
            rectangle.y -= arrow.speed * delta;
            if (rectangle.y + rectangle.height < 0.0F) {
                iterator.remove();
            }
        }
    }

    /**
     * Always 1200 ms, whatever the level.
     */
    private float getBossShotInterval(int level) {
        return 1200.0F;
    }

    /**
     * Player bullets are drawn, then moved up by their own speed, and removed once their bottom
     * edge passes y 128.
     */
    private void updateShots(float delta) {
        if (playerShip.canShoot()) {
            Arrow[] arrows = playerShip.shootArrows();
            this.playerBullets.addAll(Arrays.asList(arrows));
            sound_player_gun.play();
        }

        ListIterator<Arrow> iterator = playerBullets.listIterator();
        while (iterator.hasNext()) {
            Arrow arrow = iterator.next();
            arrow.draw(batch);
            com.badlogic.gdx.math.Rectangle rectangle = arrow.bounds;
            rectangle.y += arrow.speed * delta;
            if (rectangle.y > SCREEN_HEIGHT) {
                iterator.remove();
            }
        }
    }

    /**
     * Always 50, whatever the level.
     */
    private int getBossLaserSpeed(int level) {
        return 50;
    }

    private void checkShieldHits() {
        // Level 5's boss ends by crashing into the ship. After this, render takes the level-5
        // crash branch, which no longer calls handleCollisions, so the crash is set up only once.
        if (boss != null && isBossAppear && LEVEL_DIFICULTY == 5 && playerShip.overlaps(boss.bounds) && !wasBulletHit) {
            bossFinished = true;
            sound_big_explosion.play();
            smallExplosions.add(new SmallExplosion(smokeTexture, new com.badlogic.gdx.math.Rectangle(playerShip.bounds), 0.7F));
            smallExplosions.add(new SmallExplosion(smokeTexture, new com.badlogic.gdx.math.Rectangle(boss.bounds), 0.7F));
            scheduleBossCrash();
        }

        for (int i = 0; i < enemyBalls.size(); i++) {
            if (playerShip.overlaps(enemyBalls.get(i).bounds)) {
                if (!shieldActive) {
                    sound_player_hit.play();
                }
                com.badlogic.gdx.Gdx.app.log("fksfsdfgd", "shiedl status  " + shieldActive);
                // absorbHit() is called on every overlapping frame, even with the shield on; only an
                // unshielded hit ends the run, and wasBulletHit keeps it to one call per frame.
                if (playerShip.absorbHit() && !wasBulletHit && !shieldActive) {
                    wasBulletHit = true;
                    this.game.gameOver(score, totalDiamonds, totalCoins);
                    livesLost++;
                }
            }
        }

        // Bonus enemies hurt the ship the same way regular enemies do.
        for (int i = 0; i < bonusEnemies.size(); i++) {
            if (playerShip.overlaps(bonusEnemies.get(i).bounds)) {
                if (!shieldActive) {
                    sound_player_hit.play();
                }
                com.badlogic.gdx.Gdx.app.log("fksfsdfgd", "shiedl status  " + shieldActive);
                if (playerShip.absorbHit() && !wasBulletHit && !shieldActive) {
                    wasBulletHit = true;
                    this.game.gameOver(score, totalDiamonds, totalCoins);
                    livesLost++;
                }
            }
        }
    }

    /**
     * Runs every playing frame; it may add one bonus enemy and one regular enemy per call.
     */
    private void spawnEnemies(float delta) {
        com.badlogic.gdx.Gdx.app.log("ajskfjslkfdf", "calling spawn current level " + LEVEL_DIFICULTY);

        appear_interval += delta;
        int randomLimit = getRandomLimit();

        int enemyNumberAtOnce;
        // At most 2 regular enemies alive below level 16, 3 below 50 and 4 after, with one fewer
        // on boss levels, so level 15 allows 2.
        if (LEVEL_DIFICULTY < 16) {
            enemyNumberAtOnce = 2;
        } else if (LEVEL_DIFICULTY < 50) {
            enemyNumberAtOnce = 3;
        } else {
            enemyNumberAtOnce = 4;
        }

        if (isBossAppear) {
            enemyNumberAtOnce = enemyNumberAtOnce - 1;
        }

        Random r = new Random();
        // Life is worked out every frame, even when nothing spawns.
        long ball_rated_life = computeEnemyLife((long) randomLimit);
        com.badlogic.gdx.Gdx.app.log("jdhjkfsdwdsf", " this is ball life " + ball_rated_life);

        int offsetForFirstTouch = r.nextInt(140);

        // Bonus enemies start just above the screen with life equal to twice the level.
        if (frameCount > BONUS_ENEMY_INTERVAL - 100 && frameCount % BONUS_ENEMY_INTERVAL == 0 && bonusEnemies.size() == 0) {
            bonusEnemies.add(new EnemyBall(GameScreen.random.nextFloat() * (SCREEN_WIDTH - 10.0F) + 5.0F, SCREEN_HEIGHT + 5.0F,
                    10.0F, 10.0F, LEVEL_DIFICULTY * 2, 70.0F, 1, 0.3F, 5.0F, 50.0F, 0.8F, bonusItemTexture, true,
                    offsetForFirstTouch, 10, this.healthTexture, this.backShieldTexture, this.collideFrames));
        }

        if (appear_interval > APPEAR_INTERVAL_ENEMY && enemyBalls.size() < enemyNumberAtOnce) {
            // Regular enemies start at a random x of 5 to 67 and a y of 121 to 128, with a sprite
            // index below the level's random limit.
            enemyBalls.add(new EnemyBall(GameScreen.random.nextFloat() * (SCREEN_WIDTH - 10.0F) + 5.0F,
                    SCREEN_HEIGHT - new Random().nextInt(8), 10.0F, 10.0F, ball_rated_life, 70.0F, 1, 0.3F, 5.0F, 50.0F,
                    0.8F, bossSprites[r.nextInt(randomLimit)], false, 0, 10, this.healthTexture, this.backShieldTexture,
                    this.collideFrames));
            appear_interval -= APPEAR_INTERVAL_ENEMY;
            enemySpawned = true;
        }
    }

    /**
     * Interval by level band, from 30 at levels below 8 down to 50 below 850; from level 850 on it
     * is 500 again.
     */
    private int getFireInterval(int level) {
        int interval;
        if (level < 8) {
            interval = 30;
        } else if (level < 50) {
            interval = 500;
        } else if (level < 100) {
            interval = 450;
        } else if (level < 200) {
            interval = 400;
        } else if (level < 300) {
            interval = 300;
        } else if (level < 500) {
            interval = 200;
        } else if (level < 600) {
            interval = 150;
        } else if (level < 700) {
            interval = 100;
        } else if (level < 850) {
            interval = 50;
        } else {
            interval = 500;
        }
        return interval;
    }

    /**
     * Each player bullet is tested against regular enemies, then bonus enemies, then the boss; the
     * first overlap always removes the bullet, whether or not the hit finished the enemy.
     */
    private void handleCollisions() {
        try {
            com.badlogic.gdx.Gdx.app.log("dfsfewdfgd", " OUTSIDE score is " + score + " level milestone " + killGoal);
            checkShieldHits();
            com.badlogic.gdx.Gdx.app.log("dfsfewdfgd", " line 1582 ");
            ListIterator<Arrow> iterator = playerBullets.listIterator();
            bullets:
            while (iterator.hasNext()) {
                com.badlogic.gdx.Gdx.app.log("dfsfewdfgd", " line 1586 ");
                Arrow arrow = iterator.next();

                // the bullet is spent on the first enemy it touches
                ListIterator<EnemyBall> enemyIterator = enemyBalls.listIterator();
                while (enemyIterator.hasNext()) {
                    EnemyBall ball = enemyIterator.next();
                    com.badlogic.gdx.Gdx.app.log("dfsfewdfgd", " line 1599 ");
                    if (!ball.overlaps(arrow.bounds)) {
                        continue;
                    }
                    if (ball.hit(arrow, playerShip.getShotPower())) {
                        enemyIterator.remove();

                        // Blast geometry from a 10 by 10 enemy at (20, 60): side 10, centre (25,
                        // 65), and a 40 by 40 blast with its corner at (5, 45).
                        float side = ball.bounds.width > ball.bounds.height ? ball.bounds.width : ball.bounds.height;
                        float centerX = ball.bounds.x + ball.bounds.width / 2.0F;
                        float centerY = ball.bounds.y + ball.bounds.height / 2.0F;
                        float halfBlast = side * 2.0F;
                        float blastX = centerX - halfBlast;
                        float blastY = centerY - halfBlast;
                        float blastSize = side * 4.0F;

                        com.badlogic.gdx.math.Rectangle rectangle2 = new com.badlogic.gdx.math.Rectangle(blastX, blastY, blastSize, blastSize);
                        explosions.add(new ExplosionEffect(blastFrames, newBlastFrames, rectangle2, 0.7F));

                        if (blastCoinEnabled) {
                            com.badlogic.gdx.Gdx.app.log("skdfjsfksdfsd", "if part this is the limit  MAX_BLAST_COIN_OCCUR_LIMIT " + MAX_BLAST_COIN_OCCUR_LIMIT);
                            spawnCoins(centerX, centerY);
                        } else {
                            int ra = new Random().nextInt(MAX_BLAST_COIN_OCCUR_LIMIT);
                            com.badlogic.gdx.Gdx.app.log("skdfjsfksdfsd", "else part this is the limit " + ra + " MAX_BLAST_COIN_OCCUR_LIMIT " + MAX_BLAST_COIN_OCCUR_LIMIT);
                            if (ra <= 2) {
                                spawnCoins(centerX, centerY);
                            }
                        }

                        // Five smoke puffs per kill while fewer than 20 exist: the full blast
                        // square plus four side-sized puffs around the centre.
                        if (smallExplosions.size() < 20) {
                            smallExplosions.add(new SmallExplosion(smokeTexture, rectangle2, 0.7F));
                            float upperY = centerY + side;
                            smallExplosions.add(new SmallExplosion(smokeTexture,
                                    new com.badlogic.gdx.math.Rectangle(centerX + halfBlast, upperY, side, side), 0.7F));
                            smallExplosions.add(new SmallExplosion(smokeTexture,
                                    new com.badlogic.gdx.math.Rectangle(blastX, blastY, side, side), 0.7F));
                            smallExplosions.add(new SmallExplosion(smokeTexture,
                                    new com.badlogic.gdx.math.Rectangle(centerX - side, upperY, side, side), 0.7F));
                            rectangle2 = new com.badlogic.gdx.math.Rectangle(centerX + side, centerY - side, side, side);
                            smallExplosions.add(new SmallExplosion(smokeTexture, rectangle2, 0.7F));
                        }

                        if (endScreenBlasts.size() < 15) {
                            endScreenBlasts.add(new ExplosionEffect(blastFrames, newBlastFrames, rectangle2, 0.7F));
                            // Multiplies the enemy's position by 0, 1 or 2, so the extra
                            // end-screen blast lands at the origin, on the enemy, or twice as far
                            // out.
                            float scatterX = ball.bounds.x * new Random().nextInt(3);
                            float scatterY = ball.bounds.y * new Random().nextInt(3);
                            endScreenBlasts.add(new ExplosionEffect(blastFrames, newBlastFrames,
                                    new com.badlogic.gdx.math.Rectangle(scatterX - halfBlast, scatterY + side, blastSize, blastSize), 0.7F));
                        }

                        sound_bubble_pop.play();
                        // Each kill adds twice the level plus life / 100000, truncated to a long:
                        // at level 20 with 50,000 life left that is 40 + 0.5, so 40.
                        score = (long) (score + (LEVEL_DIFICULTY * 2 + ball.life / 100000.0));
                        killCount++;
                        com.badlogic.gdx.Gdx.app.log("dfsfewdfgd", "score is " + score + " level milestone " + killGoal);
                        // Only non-boss levels finish on kill count; the sound plays on the first
                        // frame that reaches the goal.
                        if (killCount >= killGoal && !isBossAppear) {
                            if (!gameCompleted) {
                                levelCompleteSound.play();
                            }
                            gameCompleted = true;
                        }
                    }
                    iterator.remove();
                    continue bullets;
                }

                ListIterator<EnemyBall> bonusIterator = bonusEnemies.listIterator();
                while (bonusIterator.hasNext()) {
                    EnemyBall ball = bonusIterator.next();
                    if (!ball.overlaps(arrow.bounds)) {
                        continue;
                    }
                    if (ball.hit(arrow, playerShip.getShotPower())) {
                        bonusIterator.remove();

                        float side = ball.bounds.width > ball.bounds.height ? ball.bounds.width : ball.bounds.height;
                        float centerX = ball.bounds.x + ball.bounds.width / 2.0F;
                        float centerY = ball.bounds.y + ball.bounds.height / 2.0F;
                        float blastSize = side * 4.0F;

                        com.badlogic.gdx.math.Rectangle rectangle2 = new com.badlogic.gdx.math.Rectangle(centerX - side, centerY + side, blastSize, blastSize);
                        explosions.add(new ExplosionEffect(blastFrames, newBlastFrames, rectangle2, 0.7F));

                        sound_bubble_pop.play();
                        com.badlogic.gdx.graphics.Texture itemTexture = this.dropItemFor(ball.itemType);

                        // The 7 by 7 item starts width minus 7 into the enemy, so 3 units in for a
                        // 10-wide enemy.
                        float itemX = ball.bounds.x + (ball.bounds.width - 7.0F);
                        float itemY = ball.bounds.y + (ball.bounds.height - 7.0F);

                        rectangle2 = new com.badlogic.gdx.math.Rectangle(itemX, itemY, 7.0F, 7.0F);
                        // SpriteBody keeps itemType so collectItems can apply the matching effect
                        // on pickup.
                        droppedItems.add(new SpriteBody(rectangle2, itemTexture, ball.itemType, ball.bounceCount));
                    }
                    // The bullet is removed and the boss check is skipped for it.
                    iterator.remove();
                    continue bullets;
                }

                com.badlogic.gdx.Gdx.app.log("kdfjseddsf", "before checking boss enemy destoryed ");
                if (!isBossAppear || boss == null || !boss.overlaps(arrow.bounds)) {
                    continue;
                }

                com.badlogic.gdx.Gdx.app.log("kdfjsedfsddsf", "player bullet intersect ");
                // The bossFinished flag keeps a second bullet from scheduling another kill.
                if (boss.takeHit(arrow, playerShip.getShotPower()) && !bossFinished) {
                    com.badlogic.gdx.Gdx.app.log("kdfjsedfsddsf", "boss killed bullet intersect ");

                    float centerX = boss.bounds.x + boss.bounds.width / 2.0F;
                    float centerY = boss.bounds.y + boss.bounds.height / 2.0F;
                    // Diamonds spawn from the boss centre.
                    spawnDiamonds(centerX, centerY);
                    float side = boss.bounds.width > boss.bounds.height ? boss.bounds.width : boss.bounds.height;
                    float blastSize = side * 4.0F;

                    com.badlogic.gdx.math.Rectangle rectangle2 = new com.badlogic.gdx.math.Rectangle(centerX - side, centerY + side, blastSize, blastSize);
                    explosions.add(new ExplosionEffect(blastFrames, newBlastFrames, rectangle2, 0.7F));
                    // Schedules CompleteSoundTask to run 3 seconds later.
                    scheduleBossKilled();
                }
                iterator.remove();
                // a bullet reaching the boss ends bullet checks for this frame
                break;
            }

            ListIterator<Arrow> bs = bossBullets.listIterator();
            while (bs.hasNext()) {
                Arrow arrow = bs.next();

                // A laser touching the ship is removed even while the shield is on; only an
                // unshielded contact can end the run.
                if (playerShip.overlaps(arrow.bounds)) {
                    if (!shieldActive) {
                        sound_player_hit.play();
                    }
                    com.badlogic.gdx.Gdx.app.log("fksfsdfgd", "shiedl status  " + shieldActive);
                    if (playerShip.absorbHit() && !wasBulletHit && !shieldActive) {
                        wasBulletHit = true;
                        this.game.gameOver(score, totalDiamonds, totalCoins);
                        livesLost++;
                    }
                    bs.remove();
                }
            }
        } catch (Exception e) {
            com.badlogic.gdx.Gdx.app.log("kdsfjhsdfsd", "this is error  " + e.getMessage());
        }
    }

    /**
     * Explosions advance by delta and are removed when finished, otherwise drawn.
     */
    private void updateEffects(float delta) {
        ListIterator<ExplosionEffect> iterator = explosions.listIterator();
        while (iterator.hasNext()) {
            ExplosionEffect current = iterator.next();
            current.addTime(delta);
            if (current.isFinished()) {
                iterator.remove();
            } else {
                current.draw(batch);
            }
        }

        if (gameCompleted) {
            ListIterator<ExplosionEffect> iterator2 = endScreenBlasts.listIterator();

            // endBlastCount caps end-screen blast updates at 10 per frame; it is reset in the frame loop
            // after drawing.
            while (iterator2.hasNext() && endBlastCount < 10) {
                com.badlogic.gdx.Gdx.app.log("kjdfhfesdfd", "this is count value " + endBlastCount + " isgame completed " + gameCompleted
                        + " endScreenBlast size " + endScreenBlasts.size());
                ExplosionEffect current = iterator2.next();
                current.addTime(delta);
                endBlastCount++;
                if (current.isFinished()) {
                    iterator2.remove();
                } else {
                    current.draw(batch);
                }
            }
        }
    }

    /**
     * Item type ranges: up to 10 life, 11 to 40 hidden coin, 41 to 50 power bullet, 51 to 60
     * shield, 61 to 80 hidden diamond, 81 to 90 freeze, 91 to 120 bullet speed, 121 to 140 fire
     * rate, and above 140 life again. collectItems uses the same bounds and must be kept in step.
     */
    private com.badlogic.gdx.graphics.Texture dropItemFor(int itemType) {
        if (itemType <= 10) {
            return this.lifeHealthTexture;
        } else if (itemType <= 40) {
            return this.hiddenCoinTexture;
        } else if (itemType <= 50) {
            return this.powerBulletTexture;
        } else if (itemType <= 60) {
            return this.shieldPowerTexture;
        } else if (itemType <= 80) {
            return this.hiddenDiamondTexture;
        } else if (itemType <= 90) {
            return this.freezePowerTexture;
        } else if (itemType <= 120) {
            return this.bulletSpeedTexture;
        } else if (itemType <= 140) {
            return this.bulletFrequencyTexture;
        } else {
            return this.lifeHealthTexture;
        }
    }

    /**
     * Calls gameEnded on every frame the touch stays inside the button as last drawn by
     * drawLevelComplete.
     */
    private void checkNextButton() {
        if (com.badlogic.gdx.Gdx.input.isTouched()) {
            com.badlogic.gdx.math.Vector3 touch = new com.badlogic.gdx.math.Vector3();
            touch.set(com.badlogic.gdx.Gdx.input.getX(), com.badlogic.gdx.Gdx.input.getY(), 0.0F);
            this.camera.unproject(touch);

            com.badlogic.gdx.math.Rectangle rect = nextButtonBounds;
            if (rect != null && rect.contains(touch.x, touch.y)) {
                this.game.gameEnded(score, totalDiamonds, totalCoins);
            }
        }
    }

    /**
     * A picked-up item is removed at once and its effect chosen by the same ranges as dropItemFor;
     * above 140 no effect is applied.
     */
    private void collectItems() {
        ListIterator<SpriteBody> itemIterator = droppedItems.listIterator();

        while (itemIterator.hasNext()) {
            SpriteBody item = itemIterator.next();
            if (playerShip.overlaps(item.bounds)) {
                sound_item_pickup.play();
                itemIterator.remove();

                if (item.itemType <= 10) {
                    // A life item adds one to shieldCount, shown beside the heart icon.
                    playerShip.shieldCount++;
                } else if (item.itemType <= 40) {
                    activateHiddenCoin();
                } else if (item.itemType <= 50) {
                    activateBulletPower();
                } else if (item.itemType <= 60) {
                    activateShield();
                } else if (item.itemType <= 80) {
                    totalDiamonds++;
                } else if (item.itemType <= 90) {
                    activateFreeze();
                } else if (item.itemType <= 120) {
                    activateBulletSpeed();
                } else if (item.itemType <= 140) {
                    activateFireRate();
                }
            }
        }
    }

    private void drawFooter() {
        batch.draw(bottomTexture, 0.0F, 0.0F, SCREEN_WIDTH, bottomBoundsHeight);
    }

    /**
     * Progress bar width out of 20 units: with a goal of 40 and 10 kills, 30 remain, so 20 - 0.2 ×
     * 75 = 5; at zero kills the width would be 0 and is raised to 1.
     */
    private void drawHud() {
        double decreasingFactor = killGoal - killCount;
        com.badlogic.gdx.Gdx.app.log("dkjfhskfsdf", "this is diff " + decreasingFactor + " level milestone " + killGoal);
        double avl_width;
        if (decreasingFactor <= 0.0) {
            avl_width = 20.0;
        } else {
            avl_width = 20.0 - 0.2 * (decreasingFactor * 100.0 / killGoal);
            if (avl_width <= 1.0) {
                avl_width = 1.0;
            }
        }
        // The full 20 by 2 bar sits at (28, 117), with progress drawn over it from the same
        // origin.
        batch.draw(backShieldTexture, SCREEN_WIDTH / 2.0F - 8.0F, SCREEN_HEIGHT - 11.0F, 20.0F, 2.0F);
        batch.draw(progressBarTexture, SCREEN_WIDTH / 2.0F - 8.0F, SCREEN_HEIGHT - 11.0F, (float) avl_width, 2.0F);

        batch.draw(pauseTexture, SCREEN_WIDTH - 12.0F, SCREEN_HEIGHT - 12.0F, 10.0F, 10.0F);

        // Heart, coin and diamond icons stack on the left, matching the counts drawScores writes
        // at x 9.
        batch.draw(this.lifeHeartTexture, 2.0F, SCREEN_HEIGHT - 24.0F, 6.0F, 6.0F);
        batch.draw(this.coinTexture, 2.0F, SCREEN_HEIGHT - 8.0F, 6.0F, 6.0F);
        batch.draw(this.diamondTexture, 2.0F, SCREEN_HEIGHT - 16.0F, 6.0F, 6.0F);
    }

    private void drawEmpty() {
    }

    /**
     * Extra diamond count for boss levels: 15 gives 1, 30 gives 2, and multiples of 25 above 25
     * give level / 25, so 100 gives 4; all other levels give 0.
     */
    private int getSensitivity() {
        int limit = 0;
        if (LEVEL_DIFICULTY == 15) {
            limit = 1;
        } else if (LEVEL_DIFICULTY == 30) {
            limit = 2;
        } else if (LEVEL_DIFICULTY % 25 == 0 && LEVEL_DIFICULTY > 25) {
            limit = LEVEL_DIFICULTY / 25;
        }
        return limit;
    }

    /**
     * Grows by level band from 3 below level 6 to 26 below 235, and is 28 from 235 on; it bounds
     * the enemy sprite index and feeds the life formula.
     */
    private int getRandomLimit() {
        com.badlogic.gdx.Gdx.app.log("ajskfjslkfdf", "current level " + LEVEL_DIFICULTY);

        int random_limit = 28;
        if (LEVEL_DIFICULTY < 6) {
            random_limit = 3;
        } else if (LEVEL_DIFICULTY < 12) {
            random_limit = 4;
        } else if (LEVEL_DIFICULTY < 15) {
            random_limit = 5;
        } else if (LEVEL_DIFICULTY < 20) {
            random_limit = 6;
        } else if (LEVEL_DIFICULTY < 30) {
            random_limit = 7;
        } else if (LEVEL_DIFICULTY < 38) {
            random_limit = 8;
        } else if (LEVEL_DIFICULTY < 44) {
            random_limit = 9;
        } else if (LEVEL_DIFICULTY < 56) {
            random_limit = 10;
        } else if (LEVEL_DIFICULTY < 65) {
            random_limit = 11;
        } else if (LEVEL_DIFICULTY < 75) {
            random_limit = 12;
        } else if (LEVEL_DIFICULTY < 82) {
            random_limit = 13;
        } else if (LEVEL_DIFICULTY < 92) {
            random_limit = 14;
        } else if (LEVEL_DIFICULTY < 102) {
            random_limit = 15;
        } else if (LEVEL_DIFICULTY < 112) {
            random_limit = 16;
        } else if (LEVEL_DIFICULTY < 125) {
            random_limit = 17;
        } else if (LEVEL_DIFICULTY < 135) {
            random_limit = 18;
        } else if (LEVEL_DIFICULTY < 150) {
            random_limit = 19;
        } else if (LEVEL_DIFICULTY < 165) {
            random_limit = 20;
        } else if (LEVEL_DIFICULTY < 175) {
            random_limit = 21;
        } else if (LEVEL_DIFICULTY < 185) {
            random_limit = 22;
        } else if (LEVEL_DIFICULTY < 195) {
            random_limit = 23;
        } else if (LEVEL_DIFICULTY < 210) {
            random_limit = 24;
        } else if (LEVEL_DIFICULTY < 225) {
            random_limit = 25;
        } else if (LEVEL_DIFICULTY < 235) {
            random_limit = 26;
        }

        com.badlogic.gdx.Gdx.app.log("ajskfjslkfdf", "current level " + LEVEL_DIFICULTY + " random limit " + random_limit);
        return random_limit;
    }

    private void loadFonts() {
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator fontGenerator =
                new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(com.badlogic.gdx.Gdx.files.internal("fonts/baveuse.ttf"));
        com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter fontParameters =
                new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter();
        // Glyphs are made at 72 pixels and scaled by 0.08, about 5.8 world units, which keeps text
        // sharp on the small world grid.
        fontParameters.size = 72;
        fontParameters.borderWidth = 3.6F;
        fontParameters.color = new com.badlogic.gdx.graphics.Color(1.0F, 1.0F, 1.0F, 0.8F);
        fontParameters.borderColor = new com.badlogic.gdx.graphics.Color(0.0F, 0.0F, 0.0F, 0.3F);
        countFont = fontGenerator.generateFont(fontParameters);
        countFont.getData().setScale(0.08F);

        labelFont = fontGenerator.generateFont(fontParameters);
        labelFont.getData().setScale(0.08F);
        // Only the generator is released here; both fonts stay alive until dispose.
        fontGenerator.dispose();
        this.halfCapHeight = this.countFont.getCapHeight() / 2.0F;
        this.textMargin = this.halfCapHeight;
        // Score text anchors at two thirds of the width, x 48, minus one half cap height.
        this.scoreX = SCREEN_WIDTH * 2.0F / 3.0F - textMargin;
        this.thirdOfWidth = SCREEN_WIDTH / 3.0F;
        this.topLineY = SCREEN_HEIGHT - this.textMargin;
        this.scoreY = this.topLineY - this.countFont.getCapHeight() * 2.0F - halfCapHeight;
        this.textWidth = SCREEN_WIDTH / 3.0F;
        com.badlogic.gdx.Gdx.app.log("kjdsfgegs", " this is arrow index " + ARROW_INDEX + " this is gun index " + GUN_INDEX);
    }

    /**
     * Schedules CompleteSoundTask to run 3 seconds after the boss kill.
     */
    private void scheduleBossKilled() {
        final float parDelay = 3.0F;
        com.badlogic.gdx.utils.Timer.schedule(new CompleteSoundTask(this), parDelay);
    }

    /**
     * Schedules GameCompleteTask to run 3 seconds after level 5's crash.
     */
    private void scheduleBossCrash() {
        final float parDelay = 3.0F;
        com.badlogic.gdx.utils.Timer.schedule(new GameCompleteTask(this), parDelay);
    }

    private void setKillGoal() {
        com.badlogic.gdx.Gdx.app.log("dskfsfdegssg", "setting level dificulty for CURRENT_LEVEL_PLAYING " + LEVEL_DIFICULTY);

        getRandomLimit();
        // Level 5's goal is too large to reach, so that level ends only through the boss crash.
        if (LEVEL_DIFICULTY == 5) {
            killGoal = 99999999L;
        } else {
            // giant_factor is only logged; killGoal below depends on the level and a random
            // extra alone.
            long giant_factor = LEVEL_DIFICULTY * LEVEL_DIFICULTY / 50;
            if (giant_factor < 10L) {
                if (giant_factor < 5L) {
                    giant_factor = LEVEL_DIFICULTY + 5;
                } else {
                    giant_factor = LEVEL_DIFICULTY;
                }
            }

            // Level 20 gives 4 + 30 + nextInt(3), so 34 to 36 kills; the random bound is always at
            // least 1.
            killGoal = LEVEL_DIFICULTY / 5 + 30 + new Random().nextInt(LEVEL_DIFICULTY / 10 + 1);

            com.badlogic.gdx.Gdx.app.log("dskfsfdegssg", " level milestone " + killGoal + " fact " + giant_factor);
        }
    }

    private void createBackGroundImage() {
        // find the next boss level at or after the current one
        int bossIndex = 0;
        int level = 0;
        int step = 0;
        // Walks level by level until getBossImageIndex gives a non-zero boss index; it only stops on
        // a milestone level (5, 15, 30 or a multiple of 25 above 25), so from level 7 it stops at
        // 15 with index 1.
        while (bossIndex == 0) {
            level = LEVEL_DIFICULTY + step;
            bossIndex = getBossImageIndex(level);
            step++;
        }
        // Texture for the first milestone at or after the current level.
        com.badlogic.gdx.graphics.Texture bossTexture = new com.badlogic.gdx.graphics.Texture("boss/boss_" + bossIndex + ".png");
        com.badlogic.gdx.Gdx.app.log("sdhjkhsdfsdfsdf", " itrating level " + level + " bossLevel " + bossIndex);
        if (level > 0) {
            // Level 5 also preloads 15 and 30, and level 15 preloads 30. Worked case from level 7:
            // 15 gets boss_1, 30 gets boss_2, and the loop then adds 50 through 250, using boss_3
            // through boss_11.
            if (level == 5) {
                bossImages.put(level, bossTexture);
                bossImages.put(level + 10, new com.badlogic.gdx.graphics.Texture("boss/boss_1.png"));
                bossImages.put(level + 15, new com.badlogic.gdx.graphics.Texture("boss/boss_2.png"));
            } else if (level != 15) {
                bossImages.put(level, bossTexture);
            } else {
                bossImages.put(level, bossTexture);
                bossImages.put(level + 15, new com.badlogic.gdx.graphics.Texture("boss/boss_2.png"));
            }
            // Fills up to nine later boss images, the next multiples of 25 from 50 up, using files
            // boss_3 upward; from level 5, 15 or 30 the loop adds 50, 75, 100 and so on.
            for (int index = 1; index < 10 && level < 870; index++) {
                com.badlogic.gdx.graphics.Texture nextBoss = new com.badlogic.gdx.graphics.Texture("boss/boss_" + (2 + index) + ".png");
                // The next milestone: 5, 15 and 30 go to 50, a multiple of 25 to the next one.
                level = Math.max(level, 25) / 25 * 25 + 25;
                bossImages.put(level, nextBoss);
            }
        }
    }

    private void drawLevelComplete() {
        // Shrinks the divisor by 1 every third tick until it reaches 10.
        if (endScreenScale > 10 && endScreenTick % 3 == 0) {
            endScreenScale--;
        }
        endScreenTick++;
        float flagX = SCREEN_WIDTH / 2.0F;
        float flagY = SCREEN_HEIGHT / 2.0F + 7.0F;
        // The flag frame advances every 13 ticks; once at 3 it resets to 0 on the next call, so
        // frame 3 is drawn for only one call.
        if (flagFrameIndex < 3) {
            if (endScreenTick % 13 == 0) {
                flagFrameIndex++;
            }
        } else {
            flagFrameIndex = 0;
        }
        batch.draw(flagImages[flagFrameIndex], flagX, flagY, flagImages[flagFrameIndex].getWidth() / endScreenScale,
                flagImages[flagFrameIndex].getHeight() / endScreenScale);

        float starX = (SCREEN_WIDTH - starImages[0].getWidth() / endScreenScale) / 2.0F;
        float starY = (SCREEN_HEIGHT - starImages[0].getHeight() / endScreenScale) / 2.0F;
        // fewer lives lost earns a better star
        com.badlogic.gdx.graphics.Texture star;
        // No lives lost shows starImages[2], one to three shows [1], more shows [0]; all three are
        // drawn at the size of [0].
        if (livesLost == 0) {
            star = starImages[2];
        } else if (livesLost <= 3) {
            star = starImages[1];
        } else {
            star = starImages[0];
        }
        batch.draw(star, starX, starY, starImages[0].getWidth() / endScreenScale, starImages[0].getHeight() / endScreenScale);

        float gunX = starX - faugGunTexture.getWidth() / endScreenScale / 4;
        batch.draw(faugGunTexture, gunX, bottomBoundsHeight, faugGunTexture.getWidth() / endScreenScale,
                faugGunTexture.getHeight() / endScreenScale);

        float buttonX = (SCREEN_WIDTH - 26.0F) / 2.0F;
        float buttonY = (SCREEN_HEIGHT - starImages[0].getHeight() / endScreenScale) / 2.0F - 4.0F;
        // The button bounds are set here so checkNextButton tests the button as drawn.
        nextButtonBounds = new com.badlogic.gdx.math.Rectangle(buttonX, buttonY, 26.0F, 10.0F);
        batch.draw(nextButtonTexture, buttonX, buttonY, nextButtonBounds.getWidth(), nextButtonBounds.getHeight());
        // Align value 1 centres "NEXT" within textWidth.
        labelFont.draw(batch, "NEXT", buttonX + 1.0F, buttonY + 8.0F, textWidth, 1, false);
    }

    private void drawScores() {
        // Align codes follow libGDX Align: 1 centres the level number, 16 right-aligns the
        // shortened score, and 8 left-aligns the counts at x 9.
        labelFont.draw(batch, String.format(Locale.getDefault(), "%02d", Integer.valueOf(LEVEL_DIFICULTY)),
                SCREEN_WIDTH / 2.0F - 10.0F, SCREEN_HEIGHT - 3.0F, textWidth, 1, false);
        labelFont.draw(batch, String.format(Locale.getDefault(), "" + shortenNumber(score)), scoreX, scoreY,
                textWidth, 16, false);
        countFont.draw(batch, String.format(Locale.getDefault(), "%02d", Integer.valueOf(totalCoins)), 9.0F,
                SCREEN_HEIGHT - 3.0F, textWidth, 8, false);
        countFont.draw(batch, String.format(Locale.getDefault(), "%02d", Integer.valueOf(totalDiamonds)), 9.0F,
                SCREEN_HEIGHT - 11.0F, textWidth, 8, false);
        if (playerShip != null) {
            countFont.draw(batch, String.format(Locale.getDefault(), "%02d", Integer.valueOf(playerShip.shieldCount)), 9.0F,
                    SCREEN_HEIGHT - 18.0F, textWidth, 8, false);
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public void render(float delta) {
        com.badlogic.gdx.Gdx.app.log("djhfkdsjfsdf", "this is isgamerunning " + this.isGameRunning);
        // Clears last frame's fatal-hit latch and turns the shield back on, so one hit cannot
        // trigger gameOver again on the next frame.
        if (wasBulletHit) {
            wasBulletHit = false;
            if (!shieldActive) {
                activateShield();
            }
        }
        // Clears to solid green before drawing the background texture over it.
        com.badlogic.gdx.Gdx.gl.glClearColor(0.0F, 1.0F, 0.0F, 1.0F);
        com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        boolean running = this.isGameRunning;
        // Always true; frameCount counts every frame and drives bonus spawns and boss dives.
        if (running || !running) {
            frameCount++;
        }
        batch.begin();
        try {
            drawBackground(delta);
            drawEmpty();
            // Level 5's crash branch: only the ship, the boss, smoke and boss movement run;
            // enemies, bullets and collisions stop.
            if (isBossAppear && bossFinished && LEVEL_DIFICULTY == 5) {
                if (playerShip != null) {
                    playerShip.draw(batch, shieldImage, shieldActive);
                }
                boss.draw(batch);
                updateSmoke(delta);
                updateBoss(delta);
            } else if (!gameCompleted && playerShip != null) {
                // Enemies move and draw before the player, so collisions below use positions from
                // this frame.
                playerShip.addShotTime(delta);
                spawnEnemies(delta);
                ListIterator<EnemyBall> iterator = enemyBalls.listIterator();
                while (iterator.hasNext()) {
                    EnemyBall enemy = iterator.next();
                    if (!enemiesFrozen) {
                        updateEnemy(enemy, delta);
                    }
                    enemy.addElapsed(delta);
                    enemy.draw(batch);
                }
                ListIterator<EnemyBall> iterator1 = bonusEnemies.listIterator();
                while (iterator1.hasNext()) {
                    EnemyBall enemy = iterator1.next();
                    if (!enemiesFrozen) {
                        updateEnemy(enemy, delta);
                    }
                    enemy.addElapsed(delta);
                    enemy.draw(batch);
                }
                ListIterator<SpriteBody> iterator2 = droppedItems.listIterator();
                while (iterator2.hasNext()) {
                    SpriteBody item = iterator2.next();
                    updateDroppedItem(item, delta);
                    item.update(delta);
                    item.draw(batch);
                }
                updateDrops(delta);
                updatePlayer(delta);
                handleCollisions();
                if (isBossAppear && boss != null) {
                    boss.update(delta);
                    if (!bossFinished) {
                        // Starts a boss dive every 1000 frames if none is under way.
                        if (frameCount % 1000 == 0 && frameCount > 0 && !bossDiving) {
                            bossDiving = true;
                        }
                        updateBossBullets(delta);
                        boss.draw(batch);
                        updateBoss(delta);
                    }
                }
                if (playerShip != null) {
                    playerShip.draw(batch, shieldImage, shieldActive);
                }
                collectItems();
                updateEffects(delta);
                drawScores();
                drawHud();
            } else {
                updateEffects(delta);
                drawLevelComplete();
                checkNextButton();
                endScreenFrameCount++;
            }
            endBlastCount = 0;
            // Drawn last so the footer covers anything below y 20.
            drawFooter();
        } catch (Exception e) {
            com.badlogic.gdx.Gdx.app.log("ksdfhjfsfdfs", "this is error " + e.getMessage());
        }
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera at (36, 64) in the new viewport, and the batch then
        // takes the updated projection.
        viewport.update(width, height, true);
        batch.setProjectionMatrix(camera.combined);
    }

    /**
     * Reuses loaded textures and fonts. bossImages is not rebuilt, so on a milestone level the new
     * level must be one of the keys filled at construction.
     */
    public void restart(int arrowIndex, int gunIndex, int arrowCount, int level, int throwPower,
                        int arrowPower, float shotIntervalMs, float arrowSpeed) {
        bossFinished = false;
        enemiesFrozen = false;
        blastCoinEnabled = false;
        shieldActive = true;
        killCount = 0L;
        endScreenScale = 20;
        endScreenTick = 0;
        livesLost = 0;
        playerShip = null;
        endScreenFrameCount = 0;

        extraObjects.clear();
        enemyBalls.clear();
        bonusEnemies.clear();
        playerBullets.clear();
        explosions.clear();
        smallExplosions.clear();
        droppedItems.clear();
        coinDebris.clear();
        diamondDebris.clear();
        bossBullets.clear();
        bossDiveCount = 0;
        bossDiving = false;

        isGameRunning = true;
        gameCompleted = false;
        totalDiamonds = 0;
        totalCoins = 0;

        LEVEL_DIFICULTY = level;
        ARROW_COUNT = arrowCount;
        shotIntervalMs = shotIntervalMs;
        arrowSpeed = arrowSpeed;
        THROW_POWER = throwPower;
        ARROW_POWER = arrowPower;

        // Gun and arrow textures are replaced only when the index changes.
        if (ARROW_INDEX != arrowIndex) {
            ARROW_INDEX = arrowIndex;
            this.arrowTexture = atlas.findRegion("arrow", ARROW_INDEX).getTexture();
        }

        if (GUN_INDEX != gunIndex) {
            GUN_INDEX = gunIndex;
            this.gunTexture = atlas.findRegion("gun", GUN_INDEX).getTexture();
        }

        // Runs before the new ship exists, so its shieldStrength is not set here; shieldActive alone
        // keeps hits harmless until the timer.
        activateShield();
        // activateShield runs before playerShip is rebuilt, so only the static flag is set here.
        score = 0L;

        playerShip = new PlayerShip(this, SCREEN_WIDTH / 2.0F, bottomBoundsHeight, 10.0F, 14.0F,
                300.0F, 1, 1.5F, 4.0F, arrowSpeed, shotIntervalMs / 1000.0F, throwPower,
                arrowPower, ARROW_COUNT, gunTexture, arrowTexture, jetFrames);

        isBossAppear = isMilestoneLevel(LEVEL_DIFICULTY);
        if (isBossAppear) {
            BOSS_LEVEL = getTier(level);
            BOSS_LASER_SPEED = getBossLaserSpeed(level);
            BOSS_SHOT_INTERVAL_MS = getBossShotInterval(level);
            LASER_FIRE_INTERVAL_PLAYER = getFireInterval(level);
            float bossShotInterval = BOSS_SHOT_INTERVAL_MS / 1000.0F;
            float bossX = (SCREEN_WIDTH - bossImages.get(LEVEL_DIFICULTY).getWidth() / 12) / 2.0F;
            float bossY = SCREEN_HEIGHT - bossImages.get(LEVEL_DIFICULTY).getHeight() / 5;
            long bossLife = computeBossLife(level);

            boss = new LaserEnemy(bossX, bossY, 10.0F, 10.0F, bossLife, 70.0F, 1, 1.5F, 4.0F,
                    BOSS_LASER_SPEED, bossShotInterval,
                    bossImages.get(LEVEL_DIFICULTY), false, 0, 10, this.healthTexture, this.backShieldTexture,
                    this.collideFrames, this.bossArrowTexture);
        }

        // Runs after LEVEL_DIFICULTY is updated, so the new goal fits the new level.
        setKillGoal();

        com.badlogic.gdx.Gdx.app.log("sdhjfksf", "restart current level " + LEVEL_DIFICULTY);
    }

    /**
     * Releases everything the constructor created: batch, sounds, shape renderer, atlas, both
     * fonts, boss images, frame arrays and single textures.
     */
    public void dispose() {
        batch.dispose();

        sound_player_hit.dispose();
        sound_big_explosion.dispose();
        sound_coin_pickup.dispose();
        sound_item_pickup.dispose();
        sound_bubble_pop.dispose();
        sound_player_gun.dispose();
        sound_virus_fall.dispose();
        levelCompleteSound.dispose();
        shapeRenderer.dispose();
        atlas.dispose();
        countFont.dispose();
        labelFont.dispose();
        for (com.badlogic.gdx.graphics.Texture texture : bossImages.values()) {
            texture.dispose();
        }
        for (com.badlogic.gdx.graphics.Texture[] frames : new com.badlogic.gdx.graphics.Texture[][]{bossSprites, collideFrames,
                blastFrames, newBlastFrames, starImages, flagImages, rippleImages, jetFrames}) {
            for (com.badlogic.gdx.graphics.Texture texture : frames) {
                texture.dispose();
            }
        }
        for (com.badlogic.gdx.graphics.Texture texture : new com.badlogic.gdx.graphics.Texture[]{bossArrowTexture, gunTexture, arrowTexture,
                bonusItemTexture, smokeTexture, nextButtonTexture, faugGunTexture, monsterOverlayTexture, backgroundTexture,
                pauseTexture, progressBarTexture, healthTexture, backShieldTexture, bottomTexture, coinTexture, diamondTexture,
                hiddenCoinTexture, hiddenDiamondTexture, freezePowerTexture, powerBulletTexture, shieldPowerTexture,
                bulletSpeedTexture, bulletFrequencyTexture, lifeHealthTexture, lifeHeartTexture}) {
            texture.dispose();
        }
    }

    /**
     * Turns on coins for every kill and schedules DisableBlastCoinTask after POWER_UP_DURATION
     * seconds.
     */
    public void activateHiddenCoin() {
        blastCoinEnabled = true;
        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);

        com.badlogic.gdx.utils.Timer.schedule(new DisableBlastCoinTask(this), POWER_UP_DURATION);
    }

    /**
     * Sets enemiesFrozen and schedules UnfreezeEnemiesTask after POWER_UP_DURATION seconds.
     */
    public void activateFreeze() {
        enemiesFrozen = true;
        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);

        com.badlogic.gdx.utils.Timer.schedule(new UnfreezeEnemiesTask(this), POWER_UP_DURATION);
    }

    public void activateFireRate() {
        // Only a slow gun gets faster fire: 500 ms gives an interval of 0.3 s instead of 0.5
        // s.
        if (shotIntervalMs > 250.0F) {
            playerShip.shotInterval = (shotIntervalMs - 200.0F) / 1000.0F;
            com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);

            com.badlogic.gdx.utils.Timer.schedule(new ResetShotIntervalTask(this), POWER_UP_DURATION);
        }
    }

    /**
     * Adds 150 to arrow speed on each pickup, so pickups stack, and schedules
     * ResetBulletSpeedTask.
     */
    public void activateBulletSpeed() {
        playerShip.arrowSpeed += 150.0F;
        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);

        com.badlogic.gdx.utils.Timer.schedule(new ResetBulletSpeedTask(this), POWER_UP_DURATION);
    }

    /**
     * Sets bonusPower to ten times the current shot power and schedules ClearBulletPowerTask.
     */
    public void activateBulletPower() {
        playerShip.bonusPower = playerShip.getShotPower() * 10.0F;
        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff", "outside of timer " + shieldActive);

        com.badlogic.gdx.utils.Timer.schedule(new ClearBulletPowerTask(this), POWER_UP_DURATION);
    }

    /**
     * Sets the static flag, gives a live ship SHIELD_DURATION shield strength, and schedules
     * DisableShieldTask after POWER_UP_DURATION seconds.
     */
    public void activateShield() {
        shieldActive = true;
        if (playerShip != null) {
            playerShip.shieldStrength = SHIELD_DURATION;
        }

        com.badlogic.gdx.Gdx.app.log("dsfkhsjdfksfdsfd", "enabled shield outside of timer " + shieldActive);
        com.badlogic.gdx.utils.Timer.schedule(new DisableShieldTask(this), POWER_UP_DURATION);
    }

    /**
     * Screen lifecycle callback with no work; pausing goes through game.requestPause in
     * updatePlayer.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void show() {

    }
}
