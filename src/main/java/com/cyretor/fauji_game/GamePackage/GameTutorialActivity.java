/*
 * Shows the tutorial layout and nothing else: it has no listeners, state or navigation of its own.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretor.fauji_game.R;

public class GameTutorialActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tutorial);
    }
}
