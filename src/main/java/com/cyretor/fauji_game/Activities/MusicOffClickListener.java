package com.cyretor.fauji_game.Activities;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.SettingsFragment;

/**
 * Turns music off by storing GameConfig.settingOff as the music flag, then highlights the off box
 * and clears the on box.
 */
class MusicOffClickListener implements View.OnClickListener {

    final SettingsFragment settingScreen;

    MusicOffClickListener(SettingsFragment settingscreen) {
        settingScreen = settingscreen;
    }

    @Override
    public void onClick(View view) {
        settingScreen.settings.setMusicOnOff(GameConfig.settingOff);
        Log.e("kjdhfsdfsf", "this is on music ");
        settingScreen.offMusicButton.setBackgroundResource(R.drawable.green_selected_box);
        settingScreen.onMusicButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
