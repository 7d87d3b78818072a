/*
 * Turns sound effects on: it stores settingOn in the settings, highlights the on button and clears
 * the off button. This matches the first highlighting done in SettingsFragment.onCreateView.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

class OnSoundClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    OnSoundClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.settings.setSoundOnOff(GameConfig.settingOn);
        Log.e("kjhsdfksfds", "this is on ");
        fragment.onSoundButton.setBackgroundResource(R.drawable.blue_rect_btn);
        fragment.offSoundButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
