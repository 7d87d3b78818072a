package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cyretor.fauji_game.GameUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

 /**
  * Grants the extra diamond reward, but at most once for each fragment instance.
  */
 class ActivateRewardListener implements View.OnClickListener {

    final LevelCompleteFragment host;
        ActivateRewardListener(LevelCompleteFragment host) {
        this.host=host;
    }

        @Override
        public void onClick(View v) {
        // Nothing happens, not even a toast, when the host says the reward cannot be activated for
        // this level.
        if (LevelCompleteFragment.canActivateReward(host,host.level)) {
                Activity activity = host.getActivity();
                // A missing or non-launcher activity shows the same "Only Once" toast as a
                // repeated claim.
                if ((activity instanceof AndroidLauncher) && (!host.extraRewardClaimed)) {
                        // The flag is set before the claim call, so a second quick tap is refused
                        // even if the claim has not finished.
                        host.extraRewardClaimed=true;
                        GameUtils.prepareReward(host.getActivity());
                        ((AndroidLauncher) activity).claimReward(host.diamondsEarned, true);
                        } else {
                                Toast.makeText(host.getActivity(), "Only Once", Toast.LENGTH_SHORT).show();
                                }
                                }
                                }
                                }
