/*
 * Opens the weaponry from the result screen by playing the click sound and resuming the hosting
 * AndroidLauncher in launch mode 2. The tap is ignored when the activity is anything else.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

class OpenWeaponryClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    OpenWeaponryClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        Activity activity = game.getActivity();
        // A null activity after detach fails this check, so the cast never throws.
        if(activity instanceof AndroidLauncher)
        {
            AppUtils.playClickSound(game.getActivity());
            ((AndroidLauncher)activity).resumeWithLaunchMode(2);
        }
    }
}
