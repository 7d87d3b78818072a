package com.cyretor.fauji_game.home;

import android.view.View;
import android.widget.Toast;

/**
 * Starts waiting for a game request only when the code is exactly six letters or digits, as codes
 * are made; otherwise shows a short toast.
 */
class FriendCodeSubmitListener implements View.OnClickListener {
    final EnterFriendsCodeFragment fragment;

    FriendCodeSubmitListener(EnterFriendsCodeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (this.fragment.codeInput.getText().toString().matches("[A-Za-z0-9]{6}")) {
            this.fragment.listenForGameRequest();
        } else {
            Toast.makeText(this.fragment.getActivity(), "Please enter correct code", Toast.LENGTH_SHORT).show();
        }
    }
}
