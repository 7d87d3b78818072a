package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.fauji_game.AppUtils;

/**
 * Listener that dismisses the dialog and then plays the click sound; despite its name, it resets
 * nothing.
 */
class DismissAndResetClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final AlertDialog dialog;

    DismissAndResetClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppUtils.playClickSound(fragment.getContext());
    }
}
