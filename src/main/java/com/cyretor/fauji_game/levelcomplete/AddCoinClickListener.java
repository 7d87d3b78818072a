/*
 * A tap is acted on only while the fragment's activity is an AndroidLauncher. The click sound then
 * plays before the launcher resumes; in any other case the tap is silently ignored.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

/**
 * Behaves exactly like AddRubyClickListener and also resumes with launch mode 1.
 */
class AddCoinClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    AddCoinClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        Activity activity = game.getActivity();
        // getActivity() returns null once the fragment is detached, and null fails instanceof, so
        // a late tap does nothing and the cast below cannot throw.
        if(activity instanceof AndroidLauncher)
        {
            AppUtils.playClickSound(game.getActivity());
            ((AndroidLauncher)activity).resumeWithLaunchMode(1);
        }
    }
}
