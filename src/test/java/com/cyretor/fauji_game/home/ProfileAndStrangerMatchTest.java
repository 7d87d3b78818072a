/*
 * Covers the online profile screen and the match it starts. openProfile() launches MainActivity
 * from the package's launch intent and switches straight to AddImageAndNameFragment;
 * startWithName() fills the name, presses start and returns the intent that was started. One test
 * runs the crop flow with a real PNG file and then checks Firebase Storage and the user's
 * Firestore document. The other runs the loading screen's clock past its countdown and checks that
 * the duel starts against a player whose document exists.
 */
package com.cyretor.fauji_game.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.Activities.OnlineGameLoadingScreen;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GamePackage.NewDualGameActivity;
import com.cyretor.fauji_game.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The online profile (photo and name saved to the user's document) and the stranger match that
 * it starts: a request nobody accepts within the countdown is played against a stored player.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndStrangerMatchTest {

    /**
     * Shared by both fields; the preferences read the same application context the activities use.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(context);

    /** MainActivity from the launcher (it signs in), showing the profile screen. */
    private MainActivity openProfile() {
        // Sound and music are off so no MediaPlayer is created during the flow.
        prefs.setSoundOnOff(1);
        prefs.setMusicOnOff(1);
        // The package's launch intent, so MainActivity starts as from the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Switches screens directly rather than through home's buttons; the pending transaction is
        // run at once so the profile views exist.
        main.switchScreen(new AddImageAndNameFragment(), "add_image_and_name", "add_image_and_name");
        main.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent startWithName(MainActivity main, String name) {
        ((EditText) main.findViewById(R.id.player_name)).setText(name);
        main.findViewById(R.id.start_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the start press launched nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void photoAndNameAreSavedToTheUsersDocument() throws Exception {
        MainActivity main = openProfile();
        // Storage permissions are granted up front so the capture button proceeds to the crop
        // request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.capture_image).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The cropper is run as its own activity from the intent main asked for.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The player picks a photo in the system's picker.
        File photo = new File(context.getCacheDir(), "photo.png");
        // A 300 by 200 solid blue bitmap, written lossless to a cache file that the picker result
        // points at.
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cropper's own picker request is answered with the file's uri, and the cropper's
        // result is handed back to main under the original crop intent.
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The saved picture name is the unique user id plus ".jpg".
        String image = prefs.getUniqueUser() + ".jpg";
        assertEquals(image, prefs.getUserProfilePic());
        // Reads at most 256 KiB of the uploaded compressed image; any bytes prove the upload.
        assertTrue(FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images/" + image)
                .getBytes(256 * 1024).getResult().length > 0);
        Intent loading = startWithName(main, "Arjun");
        String uid = FirebaseAuth.getInstance().getUid();
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult();
        // The document under the signed-in uid must hold the typed name, the image name and its
        // own id.
        assertEquals("Arjun", user.getString("User_name"));
        assertEquals(image, user.getString("User_image"));
        assertEquals(uid, user.getString("User_id"));
        assertEquals(OnlineGameLoadingScreen.class.getName(), loading.getComponent().getClassName());
    }

    @Test
    public void unansweredRequestIsPlayedAgainstAStoredPlayer() {
        Intent loading = startWithName(openProfile(), "Arjun");
        OnlineGameLoadingScreen screen = Robolectric.buildActivity(OnlineGameLoadingScreen.class, loading).setup().get();
        // Advances the clock 31 seconds, past the countdown, with no player accepting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        Intent duel = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewDualGameActivity.class.getName(), duel.getComponent().getClassName());
        // This flag marks a match arranged by the system rather than accepted by a player.
        assertTrue(duel.getBooleanExtra("is_request_accepted_by_system", false));
        String opponent = duel.getStringExtra("other_user_id");
        assertNotNull(opponent);
        // The opponent id must name an existing Users document whose name matches the one passed
        // to the duel.
        DocumentSnapshot player = FirebaseFirestore.getInstance().collection("Users").document(opponent).get().getResult();
        assertTrue(player.exists());
        assertEquals(player.getString("User_name"), duel.getStringExtra("other_user_name"));
    }
}
