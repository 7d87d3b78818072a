/*
 * Snackbar action for the storage permission rationale: a tap asks again for read and write access
 * with request code 2231, which onRequestPermissionsResult checks before opening the cropper.
 */
package com.cyretor.fauji_game.home;

import android.Manifest;
import android.view.View;

class PermissionRequestClickListener implements View.OnClickListener {

    final AddImageAndNameFragment f; //instance of outer class

    /*constructor for click listener class*/
    PermissionRequestClickListener(AddImageAndNameFragment fragment){
        f = fragment;
    }

    @Override
    public void onClick(View v) {
        f.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 2231);
    }
}
