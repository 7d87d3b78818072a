package com.cyretor.fauji_game.Activities;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.SettingsFragment;

/**
 * Turns music on by storing GameConfig.settingOn as the music flag, then highlights the on
 * box and clears the off box.
 */
class MusicOnClickListener implements View.OnClickListener {

    final SettingsFragment settingScreen;

    MusicOnClickListener(SettingsFragment settingscreen) {
        settingScreen = settingscreen;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjdhfsdfsf", "this is on music ");
        // The on and off values come from GameConfig constants, so changing those constants also
        // changes the stored music setting.
        settingScreen.settings.setMusicOnOff(GameConfig.settingOn);
        settingScreen.onMusicButton.setBackgroundResource(R.drawable.green_selected_box);
        settingScreen.offMusicButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
