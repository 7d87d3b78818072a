/*
 * Click handler for the sound off button. It keeps a reference to the settings fragment and
 * reaches directly into that fragment's settings object and button fields.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.SettingsFragment;

/**
 * Turns sound off by storing GameConfig.settingOn, then highlights the off box and clears the
 * on box.
 */
class SoundOffClickListener implements View.OnClickListener {

    final SettingsFragment settingScreen;

    SoundOffClickListener(SettingsFragment settingscreen) {
        settingScreen = settingscreen;
    }

    @Override
    public void onClick(View view) {
        // The sound on handler writes GameConfig.settingOff, so the two sound handlers always
        // store opposite constants.
        settingScreen.settings.setSoundOnOff(GameConfig.settingOn);
        Log.e("kjhsdfksfds", "this is on");
        // The choice is shown only through background drawables, so each handler also resets the
        // other box to keep a single one highlighted.
        settingScreen.offSoundButton.setBackgroundResource(R.drawable.green_selected_box);
        settingScreen.onSoundButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
