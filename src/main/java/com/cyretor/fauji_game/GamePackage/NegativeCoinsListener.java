/*
 * Takes 10 coins by writing the session's coin count minus 10, then dismisses the dialog. For
 * example, 25 becomes 15, and 5 becomes -5 because no lower bound is applied here.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.AlertDialog;
import android.view.View;

class NegativeCoinsListener
        implements View.OnClickListener {
    NegativeCoinsListener(NewDualGameActivity newDualGameActivity, AlertDialog alertDialog) {
        this.activity = newDualGameActivity;
        this.dialog = alertDialog;
    }

    final NewDualGameActivity activity;
    final AlertDialog dialog;

    @Override
    public void onClick(View view) {
        activity.userSession.setUserObtainCoin(activity.userSession.getUserObtainCoin() - 10);
        dialog.dismiss();
    }
}
