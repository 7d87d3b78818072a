/*
 * Represents a pickup, such as a coin, gem or other item, that starts at a given point. The
 * constructor loads and scales its bitmap and sets matching bounds. fall moves it down one step
 * per call, and playPickupSound picks a sound by kind. Callers read type and kind to decide what
 * the item gives.
 */
package com.cyretor.fauji_game.GamePackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;

public class CollectibleItem {
    Bitmap bitmap;
    private Rect bounds;
    int age;
    int size = 10;
    int x;
    int y;


    private SoundPlayer soundPlayer;
    private int kind;
    private int resId;
    private int type;

    public CollectibleItem(Context context, int type, int resId, SoundPlayer soundPlayer, int x, int y, int kind) {
        try {
            this.type = type;
            this.kind = kind;
            this.resId = resId;
            this.bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            // Coin and gem images are scaled to 32dp and every other resource to 42dp; the bounds
            // below use the same sizes.
            if (resId == R.drawable.coin || resId == R.drawable.gem_diamond) {
                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, AppUtils.dpToPx(32), AppUtils.dpToPx(32), false);
            } else {
                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, AppUtils.dpToPx(42), AppUtils.dpToPx(42), false);
            }
            this.x = x;
            this.y = y;
            this.size = AppUtils.dpToPx(20);
            if (resId == R.drawable.coin || resId == R.drawable.gem_diamond) {
                this.bounds = new Rect(this.x, this.y, this.x + AppUtils.dpToPx(32), this.y + AppUtils.dpToPx(32));
            } else {
                this.bounds = new Rect(this.x, this.y, this.x + AppUtils.dpToPx(42), this.y + AppUtils.dpToPx(42));
            }
            this.soundPlayer = soundPlayer;
        } catch (Exception e) {
            Log.e("kjdfdssfss", "this is error " + e.getMessage());
        }
    }

    public int getType() {
        return this.type;
    }

    public int getKind() {
        return this.kind;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public void playPickupSound() {
        // Kind 2 or 3 passes true, selecting one sound variant; any other kind passes false.
        this.soundPlayer.playCoinOrPowerUp(this.kind == 2 || this.kind == 3);
    }

    /**
     * Moves 5dp down per call and rebuilds bounds at the scaled bitmap's size, 32dp or 42dp.
     */
    public void fall() {
        this.y += AppUtils.dpToPx(5);
        this.bounds = new Rect(this.x, this.y, this.x + this.bitmap.getWidth(), this.y + this.bitmap.getHeight());
    }
}
