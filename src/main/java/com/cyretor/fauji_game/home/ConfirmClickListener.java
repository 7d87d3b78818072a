/*
 * Confirm button of a dialog: it dismisses the dialog first, then asks the owning upgrade fragment
 * to open the store.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final GunUpgradeFragment owner;
    final androidx.appcompat.app.AlertDialog dialog;

    ConfirmClickListener(GunUpgradeFragment owner, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.openStore();
    }
}
