/*
 * Shows a story screen after a level. onCreateView credits pending rewards and the high score to
 * preferences, then shows either the first of three story parts over a slowly spinning world image
 * (type 1) or a single closing text with an exploded gun image (type 5). The next button goes to
 * FinalStoryClickListener, which shares partIndex and storyText with this fragment and, for type
 * 5, calls loadGun. Other types leave the text and image as inflated, and the button then does
 * nothing.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Gun;
import com.cyretor.fauji_game.database.GameDatabase;

public class FinalStoryFragment extends Fragment {

    /**
     * Pending coin reward; it must be set before onCreateView, which adds it to preferences and
     * clears it.
     */
    int goldReward = 0;
    /**
     * Pending diamond reward, credited and cleared the same way as goldReward.
     */
    int gemReward = 0;
    /**
     * Written to preferences in onCreateView only when it beats the stored level high score.
     */
    long highScore = 0;
    int storyType = 1;

    /**
     * Index of the story part on screen; the click listener advances it.
     */
    int partIndex = 0;

    private RelativeLayout nextButton;
    private ImageView image;
    TextView storyText;
    private AppPreferences gameData;

    /**
     * The type is also kept in the arguments, so a fragment the system recreates through the
     * no-argument constructor reads it back in onCreateView.
     */
    public FinalStoryFragment(int storyType) {
        this.storyType = storyType;
        Bundle args = new Bundle();
        args.putInt("story_type", storyType);
        setArguments(args);
    }
    /**
     * Used when the system recreates the fragment; the type then comes back from the arguments.
     */
    public FinalStoryFragment() {
    }

    /**
     * Copies gun gunId's stats from the database into preferences as the current selection. Unlike
     * the method of the same name in StoryFragment, it does not mark the gun unlocked. gameData
     * must already be set by onCreateView.
     */
    void loadGun(int gunId) {
        GameDatabase dbHelper = new GameDatabase(getActivity());
        Gun gun = dbHelper.getGun(gunId+"");
        gameData.setSelectedGunId(gun.getGunId());
        gameData.setCurrentSelectedDart(gun.getArrowImageName(), gun.getAmmo());
        gameData.setCurrentSelectedGun(gun.getGunKey(), gun.getGunCount());
        gameData.setGunUpdateCount(gun.getGunUpdateCount());
        gameData.setArrowUpdateCount(gun.getArrowUpdateCount());
        gameData.setCurrentGunOpenLevel(gun.getOpenLevel());
        gameData.setCurrentGunArrowCount(gun.getArrowCount());
    }

    private void bindViews(View view) {
        nextButton = view.findViewById(R.id.next_button);
        image = view.findViewById(R.id.image);
        storyText = view.findViewById(R.id.story_text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container supplies layout parameters for the root.
        View story = inflater.inflate(R.layout.fifth_level_complete, null);

        gameData = new AppPreferences(getActivity());
        // Arguments take precedence over the field, and a missing key falls back to type 1.
        if (getArguments() != null) storyType = getArguments().getInt("story_type", 1);
        bindViews(story);
        String storyPart1 = getString(R.string.story_part_1);
        String storyPart2 = getString(R.string.story_part_2);
        String storyPart3 = getString(R.string.story_part_3);
        String[] storyParts = {storyPart1, storyPart2, storyPart3};
        if(highScore > gameData.getLevelHighestScore()) gameData.setLevelHighestScore(highScore);
        // Credited once: the rewards are cleared here, so a recreated view adds nothing.
        gameData.setUserObtainDiamond(gameData.getUserObtainDiamond() + gemReward);
        gameData.setUserObtainCoin(gameData.getUserObtainCoin() + goldReward);
        gemReward = goldReward = 0;
        // Set story text based on story type
        if(storyType == 1) {
            // partIndex is not reset here, so a view rebuilt on the same instance shows the part
            // last reached.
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
            storyText.setText(getString(R.string.story_part_4));
            image.setImageResource(R.drawable.exploded_gun);
        }

        nextButton.setOnClickListener(new FinalStoryClickListener(this, storyParts));

        return story;
    }
}
