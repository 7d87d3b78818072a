/*
 * Settings click handler that stores steering mode 1 through the fragment's settings object, then
 * gives the slide button the selected box and the tilt button the empty box.
 */
package com.cyretor.fauji_game.Activities;

import android.view.View;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.SettingsFragment;

class FirstOptionClickListener implements View.OnClickListener {

    final SettingsFragment settingScreen;

    FirstOptionClickListener(SettingsFragment settingscreen) {
        settingScreen = settingscreen;
    }

    @Override
    public void onClick(View view) {
        settingScreen.settings.setStaffSteering(1);
        settingScreen.slideSelectButton.setBackgroundResource(R.drawable.green_selected_box);
        settingScreen.tiltSelectButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
