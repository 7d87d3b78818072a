/*
 * Closes the given AlertDialog on click and does nothing else. The fragment reference is stored,
 * but onClick never reads it.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DialogCloseClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final AlertDialog dialog;

    DialogCloseClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
