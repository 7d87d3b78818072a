/*
 * Limits the rewarded video with the stored last-watch time. When AppUtils reports at least one
 * hour or one day since then, a loaded ad is shown, the time is reset and the label is locked. If
 * the ad is not loaded, the label returns to "ADS". Otherwise the remaining minutes are shown in a
 * toast and on the label.
 */
package com.cyretor.fauji_game.home;

import android.view.View;
import android.widget.Toast;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;

class RewardAdClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    RewardAdClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.hoursBetween(fragment.gameData.getPreviouslyWatchAdTime(), System.currentTimeMillis()) > 0 || AppUtils.daysBetween(fragment.gameData.getPreviouslyWatchAdTime(), System.currentTimeMillis()) > 0) {
            if (fragment.rewardedVideoAd.isLoaded()) {
                fragment.rewardedVideoAd.show();
                // The watch time is recorded when show is called, not when a reward arrives, so
                // the wait starts even if the ad is closed early.
                fragment.gameData.setPreviouslyWatchAdTime(System.currentTimeMillis());
                fragment.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
                fragment.adText.setText("59");
            } else {
                fragment.adText.setText("ADS");
                fragment.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_normal);
            }
        } else {
            long minutesPassed = AppUtils.minutesBetween(fragment.gameData.getPreviouslyWatchAdTime(), System.currentTimeMillis());
            // The remaining minutes count down from a 60-minute wait. For example, 45 minutes
            // passed gives "15" in both the toast and the ad label.
            long minRemains = 60 - minutesPassed;
            Toast.makeText(fragment.getActivity(), "Please try after " + minRemains, Toast.LENGTH_SHORT).show();
            fragment.adText.setText("" + minRemains);
            fragment.getMoreCoinAdLayout.setBackgroundResource(R.drawable.round_locked);
        }
    }
}
