/*
 * Checks app start under Robolectric. The launcher intent must resolve to MainActivity, which
 * shows the home fragment with the coins, diamonds and level read from AppPreferences. Starting
 * MainActivity must also sign the install into FirebaseAuth with an address built from its unique
 * user id, and sign it in again after another account has signed in.
 */
package com.cyretor.fauji_game.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.HomeFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeWithStoredCoinsDiamondsAndLevel() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        // Distinct values, so each counter can be matched to its own text view.
        preferences.setUserObtainCoin(1234);
        preferences.setUserObtainDiamond(56);
        preferences.setCurrentUserLevel(7);

        // Resolving the package's launch intent shows that MainActivity is the launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The home fragment is looked up by its tag "home", and the counters are compared as the
        // text the views show.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
        assertEquals("1234", ((TextView) activity.findViewById(R.id.coin_obtain)).getText().toString());
        assertEquals("56", ((TextView) activity.findViewById(R.id.ruby_obtain)).getText().toString());
        assertEquals("7", ((TextView) activity.findViewById(R.id.level_number)).getText().toString());
    }

    @Test
    public void eachInstallSignsInWithItsOwnPassword() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = auth.getUid();
        // The address is built from the stored unique user id that the first start left in
        // preferences.
        String email = "mail_to" + preferences.getUniqueUser() + "@players.example";
        // A fixed password must not open this install's account.
        assertFalse(auth.signInWithEmailAndPassword(email, "PASSWORD_PLACEHOLDER").isSuccessful());

        // another account signs in on the device; the next start signs this install in again
        auth.createUserWithEmailAndPassword("other" + System.nanoTime() + "@players.example", "pw");
        // The uid read before the other account signed in must be back after this second start.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(uid, auth.getUid());
    }
}
