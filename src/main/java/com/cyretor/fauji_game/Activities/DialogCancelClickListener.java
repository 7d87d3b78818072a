package com.cyretor.fauji_game.Activities;

import android.view.View;

import androidx.appcompat.app.l;

class DialogCancelClickListener implements View.OnClickListener {
    final MainActivity activity;
    final l dialog;

    DialogCancelClickListener(MainActivity activity, l dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog without changing any settings.
        dialog.dismiss();
    }
}
