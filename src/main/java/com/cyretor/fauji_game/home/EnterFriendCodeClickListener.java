package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.Activities.MainActivity;

class EnterFriendCodeClickListener implements View.OnClickListener {
    final PlayWithFriendFragment f; //instance for outer class

    /*constructor for click listener class*/
    EnterFriendCodeClickListener(PlayWithFriendFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = f.getActivity();
        // Only MainActivity can switch screens; in any other host the click does nothing.
        if(activity instanceof MainActivity){
            //if instance of main activity switch to enter friend code fragment
            EnterFriendsCodeFragment fragment = new EnterFriendsCodeFragment();
            ((MainActivity) activity).switchScreen(fragment, "enter_friend_code", "enter_friend_code");
        }
    }
}
