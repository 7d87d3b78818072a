package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

class OffMusicClickListener implements View.OnClickListener {

    final SettingsFragment f; //instance for outer class

    /*constructor for click listener class*/
    OffMusicClickListener(SettingsFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {
        //set music flag for the second option
        f.settings.setMusicOnOff(GameConfig.settingOff);
        Log.e("kjdhfsdfsf","this is on music ");
        // The backgrounds are swapped as a pair so that only one of the two music buttons shows as
        // selected.
        f.offMusicButton.setBackgroundResource(R.drawable.blue_rect_btn);
        f.onMusicButton.setBackgroundResource(R.drawable.empty_rectangle);
        // onResume is called directly so the change applies without waiting for a real resume.
        if(f.activity instanceof MainActivity){
            //if it is instance of main activity then call onresume of main activity
            ((MainActivity) f.activity).onResume();
        }
    }
}
