package com.cyretor.fauji_game.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs after the game_request node for gameCode is written; on failure nothing is stored and no
 * start listener is attached.
 */
class GameRequestCreatedListener implements OnCompleteListener<Void> {
    final PlayWithFriendFragment f; //instance for outer class

    /*constructor of listener class*/
    GameRequestCreatedListener(PlayWithFriendFragment fragment){
        f = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Only a successful write records the session, so a failed request never becomes the
        // current session.
        if (task.isSuccessful()) {
            //set the current game session
            f.userPrefs.setCurrentGameSession(f.gameCode);
            // A screen left before the write completed gets no start listener (see onDestroyView).
            if (f.getView() != null) f.listenForGameStart();
        }
    }
}
