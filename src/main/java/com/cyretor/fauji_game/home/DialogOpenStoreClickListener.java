/*
 * Dismisses the dialog first and then calls the home fragment's openStore, so the dialog is
 * already closed when the store is opened.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DialogOpenStoreClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final AlertDialog dialog;

    DialogOpenStoreClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.openStore();
    }
}
