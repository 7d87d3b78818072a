/*
 * Drives StoryFragment's next button. For type 1 it steps through the story parts and then starts
 * level 1 through the AndroidLauncher; for type 5 it reselects gun 1 and opens the dialog from
 * showWeaponDialog.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

class StoryNextClickListener implements View.OnClickListener {
    final StoryFragment fragment;
    final String[] storyParts;

    StoryNextClickListener(StoryFragment fragment, String[] storyParts) {
        this.fragment = fragment;
        this.storyParts = storyParts;
    }

    @Override
    public void onClick(View view) {
        if(fragment.storyType == 1) {
            // With three parts, taps show indexes 1 and 2; the third tap moves past the end and
            // starts level 1.
            fragment.partIndex++;
            if(fragment.partIndex < storyParts.length) {
                fragment.storyText.setText(storyParts[fragment.partIndex]);
            } else {
                Activity activity = fragment.getActivity();
                if(activity instanceof AndroidLauncher) {
                    AppUtils.playClickSound(fragment.getActivity());
                    ((AndroidLauncher)activity).selectLevel(1);
                }
            }
        } else if(fragment.storyType == 5) {
            fragment.loadGun(1);
            // Each tap builds and shows a new dialog.
            fragment.showWeaponDialog(fragment.getActivity());
        }
    }
}
