package com.cyretor.fauji_game.home;

import android.os.Bundle;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.GameNavigator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class GameSessionCreatedListener implements OnCompleteListener<Void> {
    final AddImageAndNameFragment f; //instance for outer class
    final String sessionKey; //time stamp

    /*constructor of listener class*/
    GameSessionCreatedListener(AddImageAndNameFragment fragment, String sessionKey){
        // sessionKey is the millisecond timestamp that keys the session under the user's
        // game_request entry.
        f = fragment;
        this.sessionKey = sessionKey;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Only a successful write stores the session and launches the game; failures stay on this
        // screen.
        if (task.isSuccessful()) {
            //set the current session as time stamp
            f.userPrefs.setCurrentGameSession(sessionKey);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_meet_new_stranger", true);
            bundle.putString("game_session", sessionKey);
            //setting default stage as game type
            bundle.putInt("game_type", GameConfig.onlineGameType);
            //launch game for strangers
            GameNavigator.goToOnlineGameLoading(f.getActivity(), bundle);
        }
    }
}
