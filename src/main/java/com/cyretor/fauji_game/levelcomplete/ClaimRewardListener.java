/*
 * Handles taps on the coin-reward button. It starts a rewarded video for the host's coin amount at
 * most once per host, with false as the second argument, while the extra-reward path passes true.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

 class ClaimRewardListener implements View.OnClickListener {

    final LevelCompleteFragment host;
        ClaimRewardListener(LevelCompleteFragment host) {
        this.host=host;
    }

        @Override
        public void onClick(View v) {
        Activity activity = host.getActivity();
        // Both a repeat tap and an activity other than AndroidLauncher lead to the toast.
        if ((activity instanceof AndroidLauncher) && (!host.isRewardClaimed)) {
                // Setting the flag before the video means a second tap is refused even if the
                // first video never completes.
                host.isRewardClaimed=true;
                AppUtils.playClickSound(host.getActivity());
                ((AndroidLauncher) activity).showRewardedVideo(host.coins_earned, false);
                } else {
                        Toast.makeText(host.getActivity(), "Only Once", Toast.LENGTH_SHORT).show();
                        }
                        }
                        }
