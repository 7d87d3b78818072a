/*
 * Branches on the player's current level. At level 1 it shows a FinalStoryFragment built with 1,
 * without a click sound. At any other level it plays the sound, puts MainActivity into loading,
 * non-endless mode and goes back. Both branches act only when the host is a MainActivity.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.levelcomplete.FinalStoryFragment;

class StoryClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    StoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.gameData.getCurrentUserLevel() == 1) {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                FinalStoryFragment fragment = new FinalStoryFragment(1);
                ((MainActivity) activity).switchScreen(fragment, "story_fragment", "story_fragment");
            }
        } else {
            AppUtils.playClickSound(fragment.getContext());
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                // Loading and endless are set before onBackPressed, so both flags are already in
                // place when the back navigation runs.
                mainActivity.setLoading(true);
                mainActivity.setEndless(false);
                mainActivity.onBackPressed();
                fragment.onDestroy();
            }
        }
    }
}
