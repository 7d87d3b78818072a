package com.cyretor.fauji_game.home;

import android.view.View;

/*click listener for share layout*/
class ShareGameCodeClickListener implements View.OnClickListener {

    final PlayWithFriendFragment f; //instance for outer class

    /*constructor for click listener class*/
    ShareGameCodeClickListener(PlayWithFriendFragment fragment){
        f = fragment;
    }

    /**
     * Sharing needs gameCode to be set, which happens in createGameRequest during onCreateView.
     */
    @Override
    public void onClick(View v) {
        // All sharing work lives in the fragment, and this listener adds no sound or checks of its
        // own.
        f.shareGameCode();
    }
}
