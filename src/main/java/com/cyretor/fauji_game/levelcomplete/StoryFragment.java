/*
 * Shows the opening or weapon story on the platform Fragment API. onCreateView credits pending
 * rewards and the high score, loads gun 1 into preferences as the current selection, and shows
 * either three story parts over a spinning world image (type 1) or one text with an exploded gun
 * image (type 5). StoryNextClickListener drives the next button, reading partIndex and writing
 * storyText; for type 5 it calls loadGun and showWeaponDialog, whose two buttons hand control back
 * to the AndroidLauncher. gameData is created in onCreateView, so loadGun must not run before it.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Gun;
import com.cyretor.fauji_game.database.GameDatabase;

import java.io.IOException;
import java.io.InputStream;

public class StoryFragment extends Fragment {

    /**
     * Pending coin reward, added to preferences and cleared in onCreateView; it must be set before
     * the view is created to count.
     */
    int goldReward = 0;
    /**
     * Pending diamond reward, credited and cleared like goldReward.
     */
    int gemReward = 0;
    /**
     * Saved as the level high score in onCreateView only if it is larger than the stored one.
     */
    long highScore = 0;
    int storyType = 1;

    /**
     * Index into the three type-1 story parts. Only the click listener advances it, and it is not
     * reset when the view is rebuilt on the same instance.
     */
    int partIndex = 0;

    private RelativeLayout nextButton;
    private ImageView image;
    /**
     * Package-visible so StoryNextClickListener can replace the text.
     */
    TextView storyText;
    private AppPreferences gameData;

    /**
     * The type is also kept in the arguments, so a fragment the system recreates through the
     * no-argument constructor reads it back in onCreateView.
     */
    public StoryFragment(int storyType) {
        this.storyType = storyType;
        Bundle args = new Bundle();
        args.putInt("story_type", storyType);
        setArguments(args);
    }
    /**
     * Path used when the system recreates the fragment; storyType is then restored from the
     * arguments in onCreateView.
     */
    public StoryFragment() {
    }

    /**
     * Reads the gun whose id string is gunId and copies its stats into preferences as the
     * current selection. gameData must already be set, which happens in onCreateView.
     */
    void loadGun(int gunId) {
        GameDatabase dbHelper = new GameDatabase(getActivity());
        Gun gun = dbHelper.getGun(gunId+"");
        // Marks the gun unlocked in the database before its stats are copied, so gun 1 counts as
        // unlocked whenever this runs. A repeated call writes the same values again.
        dbHelper.updateGunUnlocked(gun.getGunKey(), 1);
        gameData.setSelectedGunId(gun.getGunId());
        gameData.setCurrentSelectedDart(gun.getArrowImageName(), gun.getAmmo());
        gameData.setCurrentSelectedGun(gun.getGunKey(), gun.getGunCount());
        gameData.setGunUpdateCount(gun.getGunUpdateCount());
        gameData.setArrowUpdateCount(gun.getArrowUpdateCount());
        gameData.setCurrentGunOpenLevel(gun.getOpenLevel());
        gameData.setCurrentGunArrowCount(gun.getArrowCount());
    }

    /**
     * Builds and shows a non-cancelable dialog from the first_weapon_launched layout. Each call
     * inflates a new view and creates a new dialog.
     */
    void showWeaponDialog(Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
// Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();

// Pass null as the parent view because its going in the dialog layout
        View popUpView = inflater.inflate(R.layout.first_weapon_launched, null);
        TextView popUpNewWeaponName = popUpView.findViewById(R.id.gun_name);
        ImageView popUpClose = popUpView.findViewById(R.id.close_dialog);
        ImageView sun_ray = popUpView.findViewById(R.id.sun_rays);
        ImageView gun_image = popUpView.findViewById(R.id.staff_image);
        RelativeLayout nextLevelButton = popUpView.findViewById(R.id.next_level_btn);
        AssetManager assetManager = activity.getAssets();
        try {
            // The gun picture comes from the app's assets. If opening the asset fails, the error
            // is logged and the image view keeps its layout content.
            InputStream stream = assetManager.open("image/gun_1.png");
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            gun_image.setImageBitmap(bitmap);
            stream.close(); // Close the stream after use
        } catch (IOException exception) {
            Log.e("ksdfsfsjdkfsjf", " Exception is " + exception.getMessage());
        }
        // The pivot is at half the width and height of the view itself, so the rays turn around
        // their own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000); // Time for one rotation (5 seconds)
        rotateAnimation.setRepeatCount(Animation.INFINITE); // Loop
        rotateAnimation.setInterpolator(new LinearInterpolator()); // Smooth spinning
        sun_ray.startAnimation(rotateAnimation);

        popUpNewWeaponName.setText("Aga");

        builder.setView(popUpView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        // A transparent window background means only the inflated layout is drawn around the
        // content. getWindow() is called after create(), once the dialog exists.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close it; the close and next buttons dismiss it.
        dialog.setCancelable(false);
        // Next resumes the launcher in launch mode 2, while close uses mode 0.
        nextLevelButton.setOnClickListener(new FirstWeaponNextClickListener(this, dialog));


        popUpClose.setOnClickListener(new FirstWeaponCloseClickListener(this, dialog));
        dialog.show();
    }

    private void bindViews(View view) {
        nextButton = view.findViewById(R.id.next_button);
        image = view.findViewById(R.id.image);
        storyText = view.findViewById(R.id.story_text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View story = inflater.inflate(R.layout.fifth_level_complete, null);

        gameData = new AppPreferences(getActivity());
        // Arguments take precedence over the field, and a missing key gives type 1.
        if (getArguments() != null) storyType = getArguments().getInt("story_type", 1);
        bindViews(story);
        String storyPart1 = getString(R.string.story_part_1);
        String storyPart2 = getString(R.string.story_part_2);
        String storyPart3 = getString(R.string.story_part_3);
        String[] storyParts = {storyPart1, storyPart2, storyPart3};
        // Only a higher score replaces the stored high score; an equal or lower one leaves it as
        // is.
        if(highScore > gameData.getLevelHighestScore()) gameData.setLevelHighestScore(highScore);
        // Credited once: the rewards are cleared here, so a recreated view adds nothing.
        gameData.setUserObtainDiamond(gameData.getUserObtainDiamond() + gemReward);
        gameData.setUserObtainCoin(gameData.getUserObtainCoin() + goldReward);
        gemReward = goldReward = 0;
        // Set story text based on story type
        if(storyType == 1) {
            // Shows part 0 on first creation; a view rebuilt on the same instance shows whichever
            // part partIndex holds.
            storyText.setText(storyParts[partIndex]);
            image.setImageResource(R.drawable.world_image);

            RotateAnimation rotateAnimation = new RotateAnimation(
                    0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(10000); // Time for one rotation (10 seconds)
            rotateAnimation.setRepeatCount(Animation.INFINITE); // Loop
            rotateAnimation.setInterpolator(new LinearInterpolator()); // Smooth spinning

            image.startAnimation(rotateAnimation);

        }
        else if(storyType == 5)
        {
            // Type 5 loads gun 1 twice: here and again after the listener is set.
            loadGun(1);
            storyText.setText(getString(R.string.story_part_4));
            image.setImageResource(R.drawable.exploded_gun);
        }

        // The listener keeps this storyParts array, so it shows the strings read during this
        // creation.
        nextButton.setOnClickListener(new StoryNextClickListener(this, storyParts));
        // Runs for every story type, so gun 1 becomes the current selection whenever this view is
        // created.
        loadGun(1);

        return story;
    }
}
