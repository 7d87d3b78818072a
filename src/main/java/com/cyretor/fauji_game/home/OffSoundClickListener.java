/*
 * Turns sound effects off: it stores settingOff in the settings, highlights the off button and
 * clears the on button. This mirrors the first highlighting done in SettingsFragment.onCreateView.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

class OffSoundClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    OffSoundClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjhsdfksfds", "this is on");
        fragment.settings.setSoundOnOff(GameConfig.settingOff);
        fragment.offSoundButton.setBackgroundResource(R.drawable.blue_rect_btn);
        fragment.onSoundButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
