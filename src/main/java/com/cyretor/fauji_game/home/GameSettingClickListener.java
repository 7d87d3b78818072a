/*
 * Plays the click sound on every click. Only when the host activity is a MainActivity does it then
 * switch to a new SettingsFragment under the "game_setting" name. With any other host the sound
 * still plays, but the screen stays the same.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.Activities.MainActivity;

class GameSettingClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    GameSettingClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        AppUtils.playClickSound(fragment.getContext());
        if (activity instanceof MainActivity) {
            // This local fragment shadows the listener's field, so inside this block the name
            // means the new settings screen.
            SettingsFragment fragment = new SettingsFragment();
            ((MainActivity) activity).switchScreen(fragment, "game_setting", "game_setting");
        }
    }
}
