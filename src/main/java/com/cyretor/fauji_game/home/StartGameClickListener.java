package com.cyretor.fauji_game.home;

import android.view.View;
import android.widget.Toast;

import com.cyretor.fauji_game.AppUtils;

/*click is performed on start game button,when submitting profile*/
class StartGameClickListener implements View.OnClickListener {

    final AddImageAndNameFragment f; //instance for outer class

    /*constructor for click listener class*/
    StartGameClickListener(AddImageAndNameFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {
        // Guards against double submission; the flag is set here and never cleared in this class.
        if (!f.isSubmitting){
            // play click sound for button press
            AppUtils.playClickSound(f.getActivity());
            // A profile counts as present if an image was uploaded in this screen or a unique user
            // id is already stored.
            if (f.isImageUploaded || f.userPrefs.getUniqueUser().length() > 0) {
                // The trimmed length is not checked, so four spaces pass; exactly three characters
                // are rejected.
                if (f.playerNameInput.getText().toString().length() > 3) {
                    //set the submitting flag as true
                    f.isSubmitting = true;
                    //save profile with user name
                    f.saveProfile();
                } else {
                    Toast.makeText(f.getActivity(), "Player name should be greater then 3 character", Toast.LENGTH_SHORT).show();
                }
            }else {

                Toast.makeText(f.getActivity(), "Please select camera button and add image", Toast.LENGTH_SHORT).show();

            }

        }
    }
}
