/*
 * Advances the final story shown by FinalStoryFragment, bumping the fragment's partIndex and
 * writing to its storyText. After the last part it leaves through the MainActivity back stack.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.Activities.MainActivity;

class FinalStoryClickListener implements View.OnClickListener {
    final FinalStoryFragment fragment;
    final String[] storyParts;

    FinalStoryClickListener(FinalStoryFragment fragment, String[] storyParts) {
        this.fragment = fragment;
        this.storyParts = storyParts;
    }

    @Override
    public void onClick(View view) {
        if(fragment.storyType == 1) {
            // With three parts, taps show indexes 1 and 2. The third tap makes partIndex 3, past
            // the end, and takes the exit branch.
            fragment.partIndex++;
            if(fragment.partIndex < storyParts.length) {
                fragment.storyText.setText(storyParts[fragment.partIndex]);
            } else {
                // End of story, return to the previous screen
                AppUtils.playClickSound(fragment.getContext());
                FragmentActivity activity = fragment.getActivity();
                // Outside a MainActivity, including a null activity after detach, the exit branch
                // only plays the click sound.
                if(activity instanceof MainActivity) {
                    MainActivity myActivity = (MainActivity) activity;
                    myActivity.setLoading(true);
                    myActivity.setEndless(false);
                    myActivity.onBackPressed();
                    fragment.onDestroy();
                }
            }
        } else if(fragment.storyType == 5) {
            // Type 5 only reloads gun 1 data, so this button never leaves the screen for that
            // type.
            fragment.loadGun(1);
        }
    }
}
