/*
 * Gates the weaponry screen by level. When the current user level is above 5 and the host is a
 * MainActivity, it plays the click sound and switches to a new GunUpgradeFragment. Below that
 * level it shows a toast instead.
 */
package com.cyretor.fauji_game.home;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppUtils;

class WeaponryClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    WeaponryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // The comparison is strictly greater than 5, so a player at level 5 still gets the toast
        // and level 6 opens the screen.
        if (fragment.gameData.getCurrentUserLevel() > 5) {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                AppUtils.playClickSound(fragment.getContext());
                GunUpgradeFragment fragment = new GunUpgradeFragment();
                ((MainActivity) activity).switchScreen(fragment, "ammunation", "ammunation");
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Need to complete level 5 to unlock weaponry", Toast.LENGTH_SHORT).show();
        }
    }
}
