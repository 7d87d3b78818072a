/*
 * Hands off from the menu to a game. Creating the view builds a bundle carrying the endless flag,
 * starts either the level or the launcher through GameNavigator, and finishes the host activity
 * when it is a MainActivity.
 */
package com.cyretor.fauji_game.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.GameNavigator;
import com.cyretor.fauji_game.R;

public class GameLoadingFragment extends Fragment {
    boolean isEndless;
    public GameLoadingFragment(boolean isEndless) {
        this.isEndless = isEndless;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_game_loading_screen,null);
        // Only a hint to the runtime to collect garbage before the game starts; it may be ignored.
        System.gc();
        Bundle bundle = new Bundle();
        bundle.putBoolean("start_end_less", isEndless);
        // Endless is the dart game's mode (NewGameActivity); the story play is the shooter.
        if (isEndless) {
            GameNavigator.startLevel(getActivity(), bundle);
        } else {
            GameNavigator.startAndroidLauncher(getActivity(),bundle);
        }
        Activity activity = getActivity();
        // Only a MainActivity host is finished, so any other host is left running.
        if(activity instanceof MainActivity){
            activity.finish();
        }
        return v;
    }
}
