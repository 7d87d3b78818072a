/*
 * Represents another player as a falling target in the dual game, holding their id, name, picture
 * and gender along with position, speed, overlay and hit state. The full constructor or load sets
 * up movement, and move advances the target each frame and bounces it off the side edges.
 * applyDamage lowers health; at zero, respawn records the hit box and splat point, may play a
 * sound, and calls reset to drop the target from the top again. Sprites compare equal by userId
 * alone.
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

public class UserSprite {
    /**
     * This is static, so all sprites share one preferences object. It is assigned only in load,
     * and respawn reads it even when no sound is wanted, so load must have run on some sprite
     * before any target is destroyed.
     */
    private static AppPreferences prefs;
    int bottomLimit = 0;
    String picture;
    private int dx;
    int dy = 0;
    /**
     * The full constructor sets maxHealth to 30; in this class health is only lowered, by
     * applyDamage.
     */
    public int maxHealth;
    int health;
    boolean exploded = false;
    int splatterFrame = 0;
    Paint textPaint;
    int topLimit = 0;
    Paint paint;
    /**
     * dy is baseSpeed plus nextInt(randomRange), so 1 to 6 dp per frame before the extra fall
     * step.
     */
    int randomRange = 6;
    private int level;
    Rect bounds;
    private SoundPlayer soundPlayer;
    private int margin;
    String userId;
    private int padding;
    Random random;
    int resetX;
    int resetY;
    String gender;
    String text;
    private boolean hasText = false;
    int textTimer = 0;
    private Rect hitBox;
    int splatterTicks = 0;
    int baseSpeed = 1;
    int frameCount = 0;
    String userName;
    boolean destroyed;
    Bitmap icon;
    Bitmap overlay;
    private boolean movingRight = false;
    int x;
    /**
     * xRange bounds the random x: 500 in the full constructor, the device width after load.
     */
    private int xRange;
    int y;

    /**
     * Bare holder for userId, userName, picture and gender; the movement fields stay unset, so move
     * and respawn are not usable.
     */
    public UserSprite(String userId, String userName, String picture, String gender){
        this.userId = userId;
        this.userName = userName;
        this.picture = picture;
        this.gender = gender;
    }

    /**
     * Sets up movement without a Context: x in [0, 500), 0 to 3 dp of drift, 35dp bounds, and the
     * overlay passed in. prefs is not set here.
     */
    public UserSprite(String userId, String userName, String picture, String gender, Bitmap icon, Bitmap overlay, SoundPlayer soundPlayer, Paint paint) {
        this.soundPlayer = soundPlayer;
        this.paint = paint;
        this.userId = userId;
        this.userName = userName;
        this.picture = picture;
        this.gender = gender;
        this.splatterTicks = 0;
        if (icon!=null){
            this.icon = icon;
        }

        this.frameCount = 0;
        this.maxHealth = 30;
        this.padding = 8;
        this.margin = 20;
        this.random = new Random();
        this.xRange = 500;
        this.x = this.random.nextInt(xRange);
        this.dx = AppUtils.dpToPx(this.random.nextInt(4));
        // An even x starts the sprite moving right, an odd x left.
        if (this.x % 2 == 0) {
            this.movingRight = true;
        } else {
            this.movingRight = false;
        }
        this.y = -AppUtils.dpToPx(100);
        this.dy = this.baseSpeed + this.random.nextInt(this.randomRange);
        this.destroyed = false;
        this.exploded = false;
        this.overlay = overlay;
        this.bounds = new Rect(this.x, this.y, this.x + AppUtils.dpToPx(35), this.y + AppUtils.dpToPx(35));
        // bottomLimit and topLimit sit 5dp outside the starting bounds and are not updated again
        // in this class.
        this.bottomLimit = this.bounds.bottom + AppUtils.dpToPx(5);
        this.topLimit = this.bounds.top - AppUtils.dpToPx(5);
        Log.e("sdfhkjdds","during adding user rect is "+this.bounds);
        this.splatterFrame = 10;
        this.resetX = 0;
        this.resetY = 0;

    }

    /**
     * Called when health runs out, before x and y change, so the hit box and splat point come from
     * where the target was hit. For example, the hit box spans 8dp left of x to the overlay width
     * plus 17dp right of x.
     */
    private void respawn(boolean isPlaySound) {
        this.hitBox = new Rect(this.bounds);
        this.hitBox.top = (this.y - this.overlay.getHeight()) + AppUtils.dpToPx(this.margin);
        this.hitBox.bottom = (this.y + AppUtils.dpToPx(this.margin)) + AppUtils.dpToPx(25);
        this.hitBox.left = this.x - AppUtils.dpToPx(this.padding);
        this.hitBox.right = this.x + this.overlay.getWidth() - AppUtils.dpToPx(this.padding) + AppUtils.dpToPx(25);
        this.splatterFrame = 0;
        this.resetX = this.x - this.overlay.getWidth();
        this.resetY = this.y - (this.overlay.getHeight() * 2);
        this.y = -AppUtils.dpToPx(100);
        this.destroyed = true;
        this.x = this.random.nextInt(this.xRange);
        // prefs is read first in this condition, so it must already be set by load.
        if (prefs.getSoundOnOff()==GameConfig.settingOn && isPlaySound) {
            this.soundPlayer.playBubblePop();
        }
        reset();
    }

    public Bitmap getOverlay() {
        return this.overlay;
    }

    /**
     * Re-initialises movement using a Context. It sets the shared prefs, uses the device width for
     * xRange and 0 to 4 dp of drift, decodes its own 36dp overlay and sets 32dp bounds. Any
     * failure is only logged.
     */
    public void load(Context context, Bitmap icon, boolean isTwoPlayer, boolean isFriendly) {
        try {
            prefs = new AppPreferences(context);
            this.icon = icon;
            // The icon is scaled to 35dp only in friendly games; otherwise it is kept at its given
            // size.
            if (isFriendly) {
                if (icon != null)
                    this.icon = Bitmap.createScaledBitmap(this.icon, AppUtils.dpToPx(35), AppUtils.dpToPx(35), false);
            }
            this.padding = 8;
            this.margin = 20;
            this.random = new Random();
            this.xRange = prefs.getDeviceWidth();
            this.x = this.random.nextInt(this.xRange);
            this.dx = AppUtils.dpToPx(this.random.nextInt(5));
            if (this.x % 2 == 0) {
                this.movingRight = true;
            } else {
                this.movingRight = false;
            }
            this.y = -AppUtils.dpToPx(100);
            this.dy = this.baseSpeed + this.random.nextInt(this.randomRange);
            this.destroyed = false;
            this.exploded = false;
            this.overlay = BitmapFactory.decodeResource(context.getResources(), R.drawable.user_over_lay);
            this.overlay = Bitmap.createScaledBitmap(this.overlay, AppUtils.dpToPx(36), AppUtils.dpToPx(36), false);
            this.bounds = new Rect(this.x, this.y, this.x + AppUtils.dpToPx(32), this.y + AppUtils.dpToPx(32));
            Log.e("sdfhkjdds","during adding user rect is "+this.bounds);
            this.splatterFrame = 10;
            this.resetX = 0;
            this.resetY = 0;
        } catch (Exception e) {
            Log.e("sfsdfsfds", "this is error " + e.getMessage());
        }
    }

    public void setText(String text, Paint paint) {
        this.text = text;
        this.textPaint = paint;
        this.hasText = true;
        this.textTimer = 0;
    }

    /**
     * Counts only when the overlay exists and isCollided is true. With health 10 and damagePower
     * 4, health becomes 6 and the arrow sound plays. At health 4 it reaches 0 and the sprite
     * respawns, playing the pop sound if sound is on.
     */
    public void applyDamage(boolean isCollided, int damagePower) {
        if (this.overlay != null && isCollided) {
            this.health -= damagePower;
            if (health<=0) {
                respawn(true);
                return;
            }
            soundPlayer.playArrow();

        }
    }

    public int getLevel() {
        return this.level;
    }

    public Rect getHitBox() {
        return this.hitBox;
    }

    public String getGender() {
        return gender;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Matches on userId, ignoring case; a non-UserSprite argument throws ClassCastException, and
     * null throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (((UserSprite)obj).userId.equalsIgnoreCase(this.userId)){
            return true;
        }

        return false;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getPicture() {
        return picture;
    }

    public String getUserName() {
        return userName;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public boolean hasTextSet() {
        return this.hasText;
    }

    /**
     * Places the sprite at a new random x, 100 pixels above the top, with a new dy, and sizes
     * bounds to the overlay. health is not restored here.
     */
    public void reset() {
        this.random = new Random();
        this.x = this.random.nextInt(this.xRange);
        this.y = -100;
        this.destroyed = true;
        this.random = new Random();
        this.dy = this.baseSpeed + this.random.nextInt(this.randomRange);
        this.bounds = new Rect( this.x, this.y, this.overlay.getWidth() + this.x, this.y + this.overlay.getHeight());
    }

    public void move() {
        // Skips movement while bounds is null, as after the four-argument constructor.
        if (this.bounds!=null) {
            this.frameCount++;
            // The fall step grows with the current stage: dpToPx(dy) plus GameConfig.extraFallStep
            // pixels per frame.
            this.y += AppUtils.dpToPx(this.dy) + GameConfig.extraFallStep;
            Log.e("dnfskfsf", "usery " + this.y +" vertical speed is "+this.dy+" Horizontal speed " +this.dx);
            if (this.movingRight) {
                this.x += this.dx;
            } else {
                this.x -= this.dx;
            }
            if (this.x <= 0) {
                this.movingRight = true;
            }
            // The right edge is NewDualGameView.screenWidth less the overlay width. Direction
            // flips only after the step, so x can overshoot by up to dx.
            if (this.x >= NewDualGameView.screenWidth - this.overlay.getWidth()) {
                this.movingRight = false;
            }
            this.bounds.left = this.x;
            this.bounds.top = this.y;
            // Bounds follow a 40dp square, larger than the 32dp or 35dp set at creation.
            this.bounds.right = this.bounds.left + AppUtils.dpToPx(40);
            this.bounds.bottom = this.bounds.top + AppUtils.dpToPx(40);
        }
    }
}
