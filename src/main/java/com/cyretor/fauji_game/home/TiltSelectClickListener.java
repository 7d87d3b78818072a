package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

class TiltSelectClickListener implements View.OnClickListener {

    final SettingsFragment f; //instance for outer class

    /*constructor for click listener class*/
    TiltSelectClickListener(SettingsFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {
        //setting staff steering for the second option
        f.settings.setStaffSteering(GameConfig.settingOff);
        //change the background for tilt selcted options
        f.tiltSelectButton.setBackgroundResource(R.drawable.blue_rect_btn);
        //set the first selected option (slide) background to empty rectangle
        f.slideSelectButton.setBackgroundResource(R.drawable.empty_rectangle);
    }
}
