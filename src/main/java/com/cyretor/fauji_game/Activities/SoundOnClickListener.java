package com.cyretor.fauji_game.Activities;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.SettingsFragment;

/**
 * Turns sound on by storing GameConfig.settingOff, the opposite constant from the one the music on
 * handler stores.
 */
class SoundOnClickListener implements View.OnClickListener {

    final SettingsFragment settingScreen;

    SoundOnClickListener(SettingsFragment settingscreen) {
        settingScreen = settingscreen;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjhsdfksfds", "this is on");
        // Sound on uses the same constant that music off uses, so the two settings do not share a
        // meaning for each value.
        settingScreen.settings.setSoundOnOff(GameConfig.settingOff);
        settingScreen.onSoundButton.setBackgroundResource(R.drawable.green_selected_box);
        settingScreen.offSoundButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
