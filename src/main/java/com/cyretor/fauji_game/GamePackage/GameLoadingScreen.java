/*
 * Splash activity that records the screen density and reads the launch extras. After 1000 ms it
 * hands itself to LoadingScreenTask.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.R;

public class GameLoadingScreen extends AppCompatActivity {


    int level = 0;
    boolean isOnline = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loading_screen);
        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stores the density in the static MainActivity.density so other code can read it without
        // its own DisplayMetrics.
        MainActivity.density =displayMetrics.density;

        //Initializing variables
        isOnline = getIntent().getBooleanExtra("is_online", false);
        // Online launches skip this block and keep level at its initial 0. Offline launches take
        // next_level if present, or 0 otherwise.
        if (!isOnline){
            if (getIntent().hasExtra("next_level")){
                level = getIntent().getIntExtra("next_level", 0);
            }else {
                level = 0;
            }
        }

        // The task receives this activity, so it can read level and isOnline when it runs one
        // second later.
        new Handler().postDelayed(new LoadingScreenTask(this), 1000);

    }
}
