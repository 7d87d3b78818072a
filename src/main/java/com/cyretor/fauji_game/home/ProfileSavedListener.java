package com.cyretor.fauji_game.home;

import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/*listener for firestore collection write completion*/
class ProfileSavedListener implements OnCompleteListener<Void> {

    final AddImageAndNameFragment f; //instance for outer class

    /*constructor of listener class*/
    ProfileSavedListener(AddImageAndNameFragment fragment){
        f = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed Firestore write leaves the user on this screen with isSubmitting still true.
        if (task.isSuccessful()) {
            // An existing game request skips creating a new session and goes to code entry
            // instead.
            if(f.hasGameRequest){
                //if has game request then enter friends code fragment
                FragmentActivity activity = f.getActivity();
                // Navigation needs MainActivity's switchScreen; other hosts are left unchanged.
                if(activity instanceof MainActivity){
                    EnterFriendsCodeFragment fragment = new EnterFriendsCodeFragment();
                    ((MainActivity) activity).switchScreen(fragment, "enter_friend_code", "enter_friend_code");
                }
            }else {
                //if not has game request then create  game request
                f.createGameRequest();
            }
        }
    }
}
