package com.cyretor.fauji_game.Activities;

import android.view.View;

import com.cyretor.fauji_game.R;

/**
 * Click handler for the first steering option; it stores the choice as 1 and highlights the first
 * box while clearing the second.
 */
class FirstOptionClickListener implements View.OnClickListener {

    final SettingScreen settingScreen;

    FirstOptionClickListener(SettingScreen settingscreen) {
        settingScreen = settingscreen;
    }

    @Override
    public void onClick(View view) {
        settingScreen.preferences.setStaffSteering(1);
        settingScreen.firstSteeringBox.setBackgroundResource(R.drawable.green_selected_box);
        settingScreen.secondSteeringBox.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
