/*
 * Settings click handler that stores steering mode 2 through the fragment's settings object, then
 * gives the slide button the selected box and the tilt button the empty box.
 */
package com.cyretor.fauji_game.Activities;

import android.view.View;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.SettingsFragment;

class SecondOptionClickListener implements View.OnClickListener {

    final SettingsFragment settingScreen;

    SecondOptionClickListener(SettingsFragment settingscreen) {
        settingScreen = settingscreen;
    }

    @Override
    public void onClick(View view) {
        settingScreen.settings.setStaffSteering(2);
        settingScreen.slideSelectButton.setBackgroundResource(R.drawable.green_selected_box);
        settingScreen.tiltSelectButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
