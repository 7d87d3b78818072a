/*
 * Confirms a weapon purchase from its dialog: purchaseGun runs only for a gun whose unlocked value
 * is not 1, and the dialog closes in both cases.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

import com.cyretor.fauji_game.model.Gun;

class WeaponPurchaseClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;
    final Gun gun;
    final androidx.appcompat.app.AlertDialog dialog;

    WeaponPurchaseClickListener(LevelCompleteFragment game, Gun gun, androidx.appcompat.app.AlertDialog dialog) {
        this.game = game;
        this.gun = gun;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This listener does not buy a gun whose unlocked value is 1; for such a gun the tap just
        // closes the dialog.
        if(gun.getUnlocked() != 1)
            game.purchaseGun(gun);
        dialog.dismiss();
    }
}
