package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.AppUtils;

class CaptureImageClickListener implements View.OnClickListener {

    final AddImageAndNameFragment f; //instance for outer classs

    /*constructor for click listener class*/
    CaptureImageClickListener(AddImageAndNameFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {
        // play click sound on click
        AppUtils.playClickSound(f.getActivity());
        // The cropper opens only when both storage permissions are granted; otherwise permission
        // is requested first.
        if (f.hasStoragePermissions()) {
            //if has permission then open cropper
            f.openCropper();
        } else {
            //request for storage permission
            f.requestStoragePermission();
        }
    }
}
