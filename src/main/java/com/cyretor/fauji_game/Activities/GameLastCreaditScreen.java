/*
 * Activity that only inflates a fixed layout. It has no listeners, state or logic of its own.
 */
package com.cyretor.fauji_game.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretor.fauji_game.R;

public class GameLastCreaditScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_last_creadit_screen);
    }
}
