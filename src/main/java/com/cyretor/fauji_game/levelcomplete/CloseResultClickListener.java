/*
 * Leaves the result screen when the fragment sits in an AndroidLauncher: it plays the click sound
 * and resumes the launcher in launch mode 0. Otherwise the tap is ignored.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

class CloseResultClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    CloseResultClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        Activity activity = game.getActivity();
        // A null activity from a detached fragment fails this check, so the cast cannot fail.
        if(activity instanceof AndroidLauncher)
        {
            AppUtils.playClickSound(game.getActivity());
            ((AndroidLauncher)activity).resumeWithLaunchMode(0);
        }
    }
}
