package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

class OnMusicClickListener implements View.OnClickListener {

    final SettingsFragment f; //instance for outer class

    /*constructor for click listener class*/
    OnMusicClickListener(SettingsFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.e("kjdhfsdfsf","this is on music ");
        //set music flag for the first option
        f.settings.setMusicOnOff(GameConfig.settingOn);
        f.onMusicButton.setBackgroundResource(R.drawable.blue_rect_btn);
        f.offMusicButton.setBackgroundResource(R.drawable.empty_rectangle);
        // onResume is called directly so the new music setting applies immediately; other hosts
        // keep old playback until resumed.
        if(f.activity instanceof MainActivity){
            //if it is instance of main activity then call onresume of main activity
            ((MainActivity) f.activity).onResume();
        }
    }
}
