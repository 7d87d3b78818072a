package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.appcompat.app.l;

/**
 * Dialog listener that dismisses the dialog first and then opens the store.
 */
class DialogRetryClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final l dialog;

    DialogRetryClickListener(HomeFragment fragment, l dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.openStore();
    }
}
