/*
 * Click handler for one gun in a choice dialog. A gun whose getUnlocked() equals 1 is applied
 * through applyItemSettings, and any other value starts purchaseItem instead. Either way, the
 * dialog is then dismissed and the level-completed dialog is shown, so the flow continues
 * whichever gun was picked.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

import com.cyretor.fauji_game.model.Gun;

class GunSelectListener
        implements View.OnClickListener {
    GunSelectListener(NewGameActivity newGameActivity, Gun gun, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = newGameActivity;
        this.gun = gun;
        this.dialog = dialog;
    }

    final NewGameActivity activity;
    final Gun gun;
    final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public void onClick(View view) {
        if (gun.getUnlocked() == 1) {
            activity.applyItemSettings(gun);
        } else {
            this.activity.purchaseItem(gun);
        }
        this.dialog.dismiss();
        activity.showLevelCompletedDialog(activity);
    }
}
