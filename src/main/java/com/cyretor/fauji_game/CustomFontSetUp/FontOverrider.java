package com.cyretor.fauji_game.CustomFontSetUp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class FontOverrider {
    // Replaces the static default typeface named staticTypefaceFieldName (DEFAULT, MONOSPACE,
    // SERIF) with the font at fontAssetName in the assets.
    public static void overrideFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // The asset is loaded before the field lookup, so a missing font file throws even when the
        // field name is also wrong.
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            // setAccessible is needed to write the final field; the target is null because the
            // field is static.
            staticField.setAccessible(true);
            staticField.set(null, regular);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontOverrider", "overrideFont: " + e.getMessage());
        }
    }
}
