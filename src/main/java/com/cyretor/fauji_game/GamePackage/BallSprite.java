/*
 * Models one falling ball target in the single-player game. The constructor derives its hit points
 * from the current level and the unlocked gun level, and picks a random x, sideways drift and fall
 * speed above the screen. Each update moves it down and bounces it off the side edges.
 * applyLifeDamage subtracts hits, and once life reaches zero, blast records the hit box and splat
 * point, may play a sound, and calls respawn so the same object falls again from the top.
 */
package com.cyretor.fauji_game.GamePackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

import java.util.Random;

public class BallSprite {
    String text;

    Paint paint;
    private Context context;
    private Rect hitBox;
    private int ballId;
    public long initialLife;
    public long life;
    AppPreferences settings;
    private Rect bounds;
    int fallSpeedRange = 8;
    int minFallSpeed = 2;
    /**
     * blast resets splatFrame to 0, and shadowX and shadowY take a point up and left of where the
     * ball burst.
     */
    int splatFrame = 0;
    int shadowX;
    int splatTick = 0;
    int shadowY;
    Random random;
    int fallSpeed;
    SoundPlayer soundPlayer;
    int x;
    int y;

    /**
     * The constructor replaces this default with 0 to 4 dp of sideways drift per frame.
     */
    private int dx = 10;

    int frameCount = 0;

    boolean destroyed;
    boolean exploded;

    Bitmap overlay;
    private int verticalPadding;
    private boolean movingRight = false;
    private int deviceWidth;
    private int horizontalPadding;
    private boolean hasText = false;
    int textTimer = 0;

    private boolean endless = false;

    public BallSprite(Context context, int ballId, SoundPlayer soundPlayer, boolean isEndless) {
        this.context = context;
        this.endless = isEndless;
        this.textTimer = 0;
        this.frameCount = 0;

        settings = new AppPreferences(context);

        this.deviceWidth = settings.getDeviceWidth();

        this.ballId = ballId;
        this.horizontalPadding = 8;

        this.verticalPadding = 20;
        this.random = new Random();
        // x lies in [0, deviceWidth); its parity picks the starting drift direction below.
        this.x = this.random.nextInt(this.deviceWidth);
        if (this.life <= 0) {
            this.life = 100;
        }
        this.life = NewGameActivity.currentLevel;
        settings = new AppPreferences(context);


        Log.e("jhdfsjksfsdf", "is endless " + isEndless);
        // Endless mode gives each ball 1 life. Otherwise life is level minus gun level, floored at
        // 2, then scaled by 4/3 up to level 200 and doubled above it. Level 50 with gun level 5
        // gives 45, then 60; level 300 with gun level 10 gives 290, then 580.
        if (isEndless) {
            this.life = 1;
        } else {
            this.life -= settings.getCurrentGunOpenLevel();
            Log.e("kjdhfksssdf", "ball life " + life + " currentgunOpenlevel " + settings.getCurrentGunOpenLevel());
            // At the floor no scaling happens: level 6 with gun level 5 gives 1, which is raised
            // to 2 and stays 2.
            if (this.life <= 2) {
                this.life = 2;
            } else {
                this.life = NewGameActivity.currentLevel <= 200 ? (this.life * 4) / 3 : this.life * 2;
            }

        }


        if (NewGameActivity.currentLevel > 100) {
            fallSpeedRange = 6;

        }

        if (NewGameActivity.currentLevel > 300) {
            minFallSpeed = 2;
        }

        if (NewGameActivity.currentLevel > 700) {
            fallSpeedRange = 6;
        }

        Log.e("kjdfksdfdsdf", "ball life " + life);
        // initialLife keeps the starting value after damage lowers life.
        this.initialLife = this.life;
        this.hasText = false;
        this.dx = AppUtils.dpToPx(this.random.nextInt(5));
        // An even x starts the ball drifting right, an odd x left.
        if (this.x % 2 == 0) {
            this.movingRight = true;
        } else {
            this.movingRight = false;
        }
        // The ball is placed 100dp above the top edge so it falls into view.
        this.y = -AppUtils.dpToPx(100);
        // Fall speed is minFallSpeed + 0..fallSpeedRange-1, so 2 to 9 by default and 2 to 7 above
        // level 100.
        this.fallSpeed = this.minFallSpeed + this.random.nextInt(this.fallSpeedRange);
        this.destroyed = false;
        this.exploded = false;
        this.overlay = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball_over_lay);
        // The overlay is scaled to 42dp. respawn sizes bounds from it, while the constructor and
        // update use 32dp and 36dp squares.
        this.overlay = Bitmap.createScaledBitmap(this.overlay, AppUtils.dpToPx(42), AppUtils.dpToPx(42), false);
        this.bounds = new Rect(this.x, this.y, this.x + AppUtils.dpToPx(32), this.y + AppUtils.dpToPx(32));
        // bottomLimit and topLimit sit 5dp outside the first bounds and are not updated again in
        // this class.
        this.bottomLimit = this.bounds.bottom + AppUtils.dpToPx(5);
        this.topLimit = this.bounds.top - AppUtils.dpToPx(5);
        this.splatFrame = 10;
        this.shadowX = 0;
        this.shadowY = 0;
        this.soundPlayer = soundPlayer;
    }

    public int getBallId() {
        return this.ballId;
    }

    int bottomLimit = 0;
    int topLimit = 0;

    public void setText(String text, Paint paint) {
        this.text = text;
        this.paint = paint;
        this.hasText = true;
        this.textTimer = 0;
        this.frameCount = 0;
    }

    /**
     * This must run while x and y still hold the burst position, because the hit box and splat
     * point are taken from them before the ball moves back above the screen.
     */
    public void blast(boolean isPlaySound) {
        this.hitBox = new Rect(this.bounds);
        // The hit box runs from one overlay height above y plus verticalPadding dp, down to
        // verticalPadding + 25 dp below y. Horizontally it runs from horizontalPadding dp left of
        // x to 25dp past the overlay's right edge less that padding.
        this.hitBox.top = (this.y - this.overlay.getHeight()) + AppUtils.dpToPx(this.verticalPadding);
        this.hitBox.bottom = (this.y + AppUtils.dpToPx(this.verticalPadding)) + AppUtils.dpToPx(25);
        this.hitBox.left = this.x - AppUtils.dpToPx(this.horizontalPadding);
        this.hitBox.right = this.x + this.overlay.getWidth() - AppUtils.dpToPx(this.horizontalPadding) + AppUtils.dpToPx(25);
        this.splatFrame = 0;
        this.shadowX = this.x - this.overlay.getWidth();
        this.shadowY = this.y - (this.overlay.getHeight() * 2);
        this.y = -AppUtils.dpToPx(100);
        this.destroyed = true;
        this.x = this.random.nextInt(this.deviceWidth);
        Log.e("kjdhfsffsff","on bubble blast isPlaySound "+isPlaySound);


        // The pop sound plays only when the sound setting is on and the caller asked for it; the
        // cast requires the context to be a NewGameActivity.
        if (settings.getSoundOnOff() == GameConfig.settingOn && isPlaySound) {
            Log.e("kjdhfsffsff","inside if on bubble blast isPlaySound "+isPlaySound);

            ((NewGameActivity) context).runOnUiThread(new BallBlastRunnable(this));
        }
        respawn();
    }

    /**
     * Nothing happens unless the overlay loaded and isCollision is true. With life 5 and lifeKill
     * 2, life becomes 3 and the arrow sound plays; with lifeKill 5 it reaches 0 and the ball
     * blasts instead, without the arrow sound.
     */
    public void applyLifeDamage(boolean isCollision, int lifeKill) {
        if (this.overlay != null && isCollision) {
            Log.e("sdfhdsfsdfdsf", "ball life " + life + " lifekill " + lifeKill);
            life -= lifeKill;
            if (life <= 0) {
                blast(true);
                return;
            }
            soundPlayer.playArrow();

        }
    }

    public Rect getHitBox() {
        return this.hitBox;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public boolean hasTextSet() {
        return this.hasText;
    }

    /**
     * Moves the ball to a new random x, 100 pixels (not dp) above the top, with a new fall speed,
     * and sizes bounds to the overlay. life is left as it is.
     */
    public void respawn() {
        this.random = new Random();
        this.x = this.random.nextInt(this.deviceWidth);
        this.y = -100;
        this.destroyed = true;
        this.random = new Random();
        this.fallSpeed = this.minFallSpeed + this.random.nextInt(this.fallSpeedRange);
        this.bounds = new Rect( this.x, this.y, this.overlay.getWidth() + this.x, this.y + this.overlay.getHeight());
    }

    /**
     * Only logs when the overlay is null.
     */
    public void update() {
        if (this.overlay != null) {
            this.frameCount++;
            // The extra fall step adds straight pixels per frame on top of the dp-based speed.
            this.y += AppUtils.dpToPx(this.fallSpeed) + GameConfig.extraFallStep;
            if (this.movingRight) {
                this.x += this.dx;
            } else {
                this.x -= this.dx;
            }
            // Direction flips only after the step, so x can pass 0 or the right limit by up to dx
            // before turning back.
            if (this.x <= 0) {
                this.movingRight = true;
            }
            if (this.x >= GameView.screenWidth - this.overlay.getWidth()) {
                this.movingRight = false;
            }
            this.bounds.left = this.x;
            this.bounds.top = this.y;
            // Bounds follow a 36dp square at the new position.
            this.bounds.right = this.bounds.left + AppUtils.dpToPx(36);
            this.bounds.bottom = this.bounds.top + AppUtils.dpToPx(36);
            Log.e("ksdjfsdfs","inside update back is not null "+y);
        }else {
            Log.e("ksdjfsdfs","inside update back is null "+y);

        }
    }
}
