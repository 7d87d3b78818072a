/*
 * Holds the dart image, position and visibility. The image is read from assets by the user's age
 * setting and scaled to 8 by 22dp.
 */
package com.cyretor.fauji_game.GamePackage;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;

import java.io.IOException;
import java.io.InputStream;

public class DartSprite {
    Rect bounds;
    Bitmap icon;
    int iconHeight = 20;
    int riseStep;
    int iconWidth = 10;
    int animFrame = 0;
    int x;
    int y;
    boolean visible = false;

    public DartSprite(Context context) {
        AppPreferences settings = new AppPreferences(context);
        AssetManager assetManager = context.getAssets();
        InputStream in;
        try {
            in = assetManager.open("image/" + settings.getUserAge() + ".png");
            this.icon = BitmapFactory.decodeStream(in);
            this.icon = Bitmap.createScaledBitmap(this.icon, AppUtils.dpToPx(8), AppUtils.dpToPx(22), false);
            // riseStep is 12dp, the distance the dart moves per step.
            this.riseStep = AppUtils.dpToPx(12);
            this.bounds = new Rect();
            in.close();
        } catch (IOException ignored) { }
    }

    /**
     * Clears the position and bounds and hides the dart; icon and riseStep are kept.
     */
    public void reset() {
        this.x = 0;
        this.y = 0;
        this.bounds = new Rect();
        this.visible = false;
    }
}
