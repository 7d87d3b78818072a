package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.appcompat.app.l;

/**
 * Dialog listener that only dismisses the dialog; it acts the same as DialogDismissClickListener.
 */
class DialogCloseClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final l dialog;

    DialogCloseClickListener(HomeFragment fragment, l dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
