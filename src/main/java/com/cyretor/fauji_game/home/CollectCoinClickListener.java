package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.fauji_game.AppUtils;

/**
 * Collect-coin listener; it dismisses the dialog and then plays the click sound.
 */
class CollectCoinClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final AlertDialog dialog;

    CollectCoinClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closing the dialog is the whole action apart from the sound, and no currency value is
        // changed here.
        dialog.dismiss();
        AppUtils.playClickSound(fragment.getContext());
    }
}
