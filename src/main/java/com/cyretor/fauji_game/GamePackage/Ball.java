/*
 * Models one falling target. The constructor loads scaled bitmaps, derives hit points from the
 * current level minus the unlocked gun level, and picks a random column, drift direction and fall
 * step. move() is called each frame to advance the ball and keep boundingRect in step with it.
 * handleTouch reacts to a hit, and once life is at or below zero, blast() records a burst hit box
 * and shadow. respawn() then puts the ball back above the screen with a new column and fall step.
 */
package com.cyretor.fauji_game.GamePackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

import java.util.Random;

public class Ball {
    /**
     * fallStep is drawn as minFallStep + random.nextInt(fallStepRange) and is in dp per frame: 1
     * to 6 by default, 2 to 7 above level 100.
     */
    int fallStepRange=6;
    int minFallStep=1;
    int fallStep=10;
    private int ballId;
    private int horizontalPadding;
    private int verticalPadding;
    private Rect boundingRect;
    Bitmap ballBitmap;
    int shadowX;
    int shadowY;
    Bitmap questionMark;
    int itemKind;
    private int itemResId;
    public int life;
    public long initialLife;

    public Ball(Context context, int ballId,SoundPlayer soundPlayer, int itemResId, int itemKind,boolean isBonus) {

        // Any exception is only logged, leaving the ball partly built with every field not yet
        // reached at its default, such as boundingRect staying null.
        try {
            questionMark = BitmapFactory.decodeResource(context.getResources(), R.drawable.question_mark);
            questionMark = Bitmap.createScaledBitmap(
                    questionMark,
                    AppUtils.dpToPx(32),
                    AppUtils.dpToPx(32),
                    false
            );
            isBonusBall = isBonus;
            this.itemResId = itemResId; // Initialize item drawable
            this.itemKind = itemKind;   // Initialize item kind
            prefs = new AppPreferences(context);
            this.ballId = ballId;
            this.horizontalPadding = 8;  // Initialize horizontal padding
            this.verticalPadding = 20;    // Initialize vertical padding
            random = new Random();
            deviceWidth = prefs.getDeviceWidth();
            // Start column is in [0, deviceWidth) and then shifted 16 dp right.
            posX = random.nextInt(deviceWidth);
            posX = posX + AppUtils.dpToPx(16);

            // Life starts as current level minus gun open level. For example, level 30 with gun
            // level 3 gives 27, then 27*4/3 = 36; level 250 with gun level 10 gives 240*2 = 480.
            life=NewGameActivity.currentLevel;
            prefs=new AppPreferences(context);
            int level = prefs.getCurrentGunOpenLevel();
            life=life-level;
            Log.e("kjdhfksssdf","ball life "+life+" currentgunOpenlevel "+prefs.getCurrentGunOpenLevel() );
            if(isBonus){
                life=1;
            }else{
                // Any difference of 2 or less, negative included, is raised to 2; bonus balls skip
                // this and always get 1.
                if(life<=2){
                    life=2;
                }else{
                    if(NewGameActivity.currentLevel<=200){
                        life=life*4/3;
                    }else{
                        life=life*2;
                    }
                }

            }

            if(NewGameActivity.currentLevel>100){
                fallStepRange=6;
                minFallStep=2;
            }

            initialLife =  life;
            Log.e("kjdfksdfdsdf","ball life "+life);
            // Horizontal speed is 0, 1 or 2 dp per frame, so a zero draw gives a ball that only
            // falls.
            moveSpeed = AppUtils.dpToPx(random.nextInt(3));
            // Initial drift direction follows the parity of the shifted start column.
            if(posX%2==0){
               movingRight=true;
            }else{
                movingRight=false;
            }

            posY = -AppUtils.dpToPx(100); // start above screen
            fallStep =minFallStep+ random.nextInt(fallStepRange);
            destroyed = false;
            exploded = false;

            ballBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ball_over_lay);
            ballBitmap=Bitmap.createScaledBitmap(
                    ballBitmap,
                    AppUtils.dpToPx(36),
                    AppUtils.dpToPx(36),
                    false
            );

            // The rect starts as a 32 dp square, while move() resizes it to the 36 dp bitmap size
            // from the first frame.
            boundingRect = new Rect(posX, posY, posX +  AppUtils.dpToPx(32), posY + AppUtils.dpToPx(32));

            // These edges sit 5 dp outside the starting rect and are not moved by move() or
            // respawn().
            bottomEdge = boundingRect.bottom + AppUtils.dpToPx(5);
            topEdge = boundingRect.top - AppUtils.dpToPx(5);
            // splatFrame starts at 10, and blast() sets it to 0.
            splatFrame = 10;
            shadowX = 0;
            shadowY = 0;
            this.soundPlayer=soundPlayer;
        } catch (Exception e) {
            Log.e("kjdfdssfss","this is error "+e.getMessage());
        }

    }
    private boolean movingRight = false;       // direction flag for horizontal movement
    private int moveSpeed = 10;
    public Rect getHitBox() {
        return hitBox;
    }

    int posX;
    int posY;
    boolean destroyed;
    boolean exploded;
    private SoundPlayer soundPlayer;

    private boolean isBonusBall=false;

    /**
     * Records a hit box and shadow at the burst spot, then sends the ball back above the screen.
     */
    public void blast(boolean playSound) {
        // The hit box is built from posX and posY before they are reset below, so this must run
        // first. It stays null, as does getHitBox(), until the first blast.
        hitBox=new Rect(boundingRect);
        hitBox.top = posY - ballBitmap.getHeight() + AppUtils.dpToPx(verticalPadding);
        hitBox.bottom = posY + AppUtils.dpToPx(verticalPadding) + AppUtils.dpToPx(25);
        hitBox.left = posX - AppUtils.dpToPx(horizontalPadding);
        hitBox.right = posX + ballBitmap.getWidth() - AppUtils.dpToPx(horizontalPadding) + AppUtils.dpToPx(25);
        splatFrame = 0;
        // The shadow is placed one bitmap width left of and two bitmap heights above the burst
        // point.
        shadowX = posX - ballBitmap.getWidth();
        shadowY = posY - ballBitmap.getHeight() * 2;
        posY = -AppUtils.dpToPx(100); // respawn ball from top
        destroyed = true;
        posX = random.nextInt(deviceWidth);
        // The pop sound needs both the sound preference on and playSound true.
        if (prefs.getSoundOnOff()==GameConfig.settingOn && playSound) {
            soundPlayer.playBubblePop();
        }

        // respawn() overwrites posX and posY again, leaving posY at -100 pixels rather than -100
        // dp.
        respawn();
    }
    private Rect hitBox;
    /**
     * Does nothing unless the ball is touched and its bitmap loaded. Life is only compared here,
     * so it must be lowered elsewhere; at zero or below the ball bursts, otherwise an arrow sound
     * is requested.
     */
    public void handleTouch(boolean isTouched, int damage) {
        if (ballBitmap != null && isTouched) {
            if (life <= 0) {
                blast(true);
            } else {
                soundPlayer.playArrow();
            }
        }
    }
    AppPreferences prefs;
    private int deviceWidth;

    Random random;

    public int getItemResId() {
        return itemResId;
    }

    public int getItemKind() {
        return itemKind;
    }

    public Rect getBoundingRect() {
        return boundingRect;
    }

    public int getBallId() {
        return ballId;
    }
    /**
     * Picks a new column and fall step and sizes boundingRect to the bitmap. destroyed is left
     * true, as nothing here clears it.
     */
    public void respawn() {
        random = new Random();
        posX = random.nextInt(deviceWidth);
        posY = -100;  // Respawn above the view
        destroyed = true;
        random =new Random();
        fallStep =minFallStep+ random.nextInt(fallStepRange);

        boundingRect = new Rect(posX, posY, posX + ballBitmap.getWidth(), posY + ballBitmap.getHeight());
    }
    /**
     * Per frame, posY grows by fallStep converted to pixels plus GameConfig.extraFallStep, which
     * is added unconverted.
     */
    public void move() {
        if (ballBitmap != null) {
            // Vertical movement
            posY += AppUtils.dpToPx(fallStep) + GameConfig.extraFallStep;

            // Horizontal movement
            posX = (movingRight) ? posX + moveSpeed : posX - moveSpeed;

            // Reverse direction on edges
            if (posX <= 0) movingRight = true;
            // The bounce only flips direction for the next frame, so posX can pass an edge by one
            // step before turning back.
            if (posX >= GameView.screenWidth - ballBitmap.getWidth()) movingRight = false;

            // Update bounding rect
            boundingRect.left = posX;
            boundingRect.top = posY;
            boundingRect.right = posX + AppUtils.dpToPx(36);
            boundingRect.bottom = posY + AppUtils.dpToPx(36);Log.e("ksdjfsdfs","inside update back is not null "+posY);
        }else{
            Log.e("ksdjfsdfs","inside update back is null "+posY);

        }
    }

    int topEdge;
    int bottomEdge;
    int splatFrame ;
    int splatTick = 0;

}
