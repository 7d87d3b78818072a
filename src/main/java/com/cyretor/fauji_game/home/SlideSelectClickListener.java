package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

class SlideSelectClickListener implements View.OnClickListener {

    final SettingsFragment f; //instance of outer class

    /*constructor for click listener class*/
    SlideSelectClickListener(SettingsFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {
        //setting staff steering for the first option
        f.settings.setStaffSteering(GameConfig.settingOn);
        //change the background for slide selcted options
        f.slideSelectButton.setBackgroundResource(R.drawable.blue_rect_btn);
        //empty background for the tilt option
        f.tiltSelectButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
