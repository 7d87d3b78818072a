/*
 * Handles taps on the extra-reward button. On a milestone level it starts a rewarded video for the
 * host's diamond amount, and it allows this once per host through the host's isExtraRewardClaimed
 * flag.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

 class ActivateRewardListener implements View.OnClickListener {

    final LevelCompleteFragment host;
        ActivateRewardListener(LevelCompleteFragment host) {
        this.host=host;
    }

        @Override
        public void onClick(View v) {
        // Taps on other levels do nothing and give no feedback.
        if (host.isMilestoneLevel(host.level)) {
                Activity activity = host.getActivity();
                if ((activity instanceof AndroidLauncher) && (!host.isExtraRewardClaimed)) {
                        // The flag is set before the video starts, so every later tap shows the
                        // toast instead.
                        host.isExtraRewardClaimed=true;
                        AppUtils.playClickSound(host.getActivity());
                        ((AndroidLauncher) activity).showRewardedVideo(host.diamond_earned, true);
                        } else {
                                Toast.makeText(host.getActivity(), "Only Once", Toast.LENGTH_SHORT).show();
                                }
                                }
                                }
                                }
