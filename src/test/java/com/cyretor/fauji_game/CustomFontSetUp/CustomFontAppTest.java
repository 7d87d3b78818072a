/*
 * Checks that starting the application, which must be a CustomFontApp, replaces the platform
 * typefaces. DEFAULT no longer equals a fresh sans-serif normal typeface, and SERIF and MONOSPACE
 * equal DEFAULT.
 */
package com.cyretor.fauji_game.CustomFontSetUp;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomFontAppTest {

    @Test
    public void appStartSetsTheAssetFontAsDefaultTypefaces() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomFontApp);

        // Typeface.create builds from the system font family, so a difference here shows that
        // DEFAULT was replaced.
        assertNotEquals(Typeface.create("sans-serif", Typeface.NORMAL), Typeface.DEFAULT);
        assertEquals(Typeface.DEFAULT, Typeface.MONOSPACE);
        assertEquals(Typeface.DEFAULT, Typeface.SERIF);
    }
}
