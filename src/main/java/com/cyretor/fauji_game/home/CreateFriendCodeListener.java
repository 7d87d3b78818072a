/*
 * Click handler for the friend-code entry screen: when the fragment's host is MainActivity it
 * switches to a new PlayWithFriendFragment, passing "create_friend_code" as both strings. With any
 * other host, or none (getActivity() null), the instanceof check fails and the click does nothing.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.Activities.MainActivity;

class CreateFriendCodeListener implements View.OnClickListener {
    final EnterFriendsCodeFragment enterCodeFragment;

    CreateFriendCodeListener(EnterFriendsCodeFragment enterCodeFragment) {
        this.enterCodeFragment = enterCodeFragment;
    }

    public void onClick(View v) {
        FragmentActivity activity = this.enterCodeFragment.getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).switchScreen(new PlayWithFriendFragment(), "create_friend_code", "create_friend_code");
        }
    }
}
