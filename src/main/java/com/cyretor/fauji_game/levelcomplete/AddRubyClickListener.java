/*
 * Returns from the level-complete screen by playing the click sound and resuming the hosting
 * AndroidLauncher in launch mode 1. Nothing happens unless that activity is the host.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

class AddRubyClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    AddRubyClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        Activity activity = game.getActivity();
        // A detached fragment gives a null activity, which fails this check, so the cast below
        // never throws.
        if(activity instanceof AndroidLauncher)
        {
            AppUtils.playClickSound(game.getActivity());
            ((AndroidLauncher)activity).resumeWithLaunchMode(1);
        }
    }
}
