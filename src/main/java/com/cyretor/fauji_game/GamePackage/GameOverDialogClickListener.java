/*
 * Handles the game over dialog button. After a win it asks for a rating once; otherwise it leaves
 * the game.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.GameNavigator;

class GameOverDialogClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog dialog;

    GameOverDialogClickListener(NewDualGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    public void onClick(View view) {

        Log.e("ksdjfdsfsdfds","is game won "+activity.isGameWon+" is rate us open "+activity.isRateUsRequested);

        // The first click after a win only opens the rate-us dialog and sets isRateUsRequested, so
        // a second click takes the exit path.
        if (this.activity.isGameWon & !this.activity.isRateUsRequested) {
            activity.isRateUsRequested = true;
            activity.showRateUsDialog(activity);
        } else {
            activity.isPauseDialogShown = false;
            dialog.dismiss();

            // Exit order: mark the game finished, close it, return to the main screen, then show
            // the video ad.
            activity.markGameFinished();
            activity.closeGameForAd();
            GameNavigator.returnToMainActivity(activity);
            activity.showVideoAd();
        }




    }
}
