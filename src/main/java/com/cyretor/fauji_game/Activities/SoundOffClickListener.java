package com.cyretor.fauji_game.Activities;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

/**
 * Turns sound off by storing GameConfig.twoPlayerCount, then highlights the off box and clears the
 * on box.
 */
class SoundOffClickListener implements View.OnClickListener {

    final SettingScreen settingScreen;

    SoundOffClickListener(SettingScreen settingscreen) {
        settingScreen = settingscreen;
    }

    @Override
    public void onClick(View view) {
        settingScreen.preferences.setSoundOnOff(GameConfig.twoPlayerCount);
        Log.e("kjhsdfksfds", "this is on");
        settingScreen.soundOffBox.setBackgroundResource(R.drawable.green_selected_box);
        settingScreen.soundOnBox.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
