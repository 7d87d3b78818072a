/*
 * Acts on the star rating chosen in a dialog; with a rating of zero or less it only shows a toast
 * and leaves the dialog open.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class StarSubmitListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final Activity context;
    final AlertDialog dialog;

    StarSubmitListener(NewDualGameActivity activity, Activity context, AlertDialog dialog) {
        this.activity = activity;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.starRating > 0) {

            // A rating up to 3 goes to handleGameExit; a rating of 4 or more opens the rating page
            // and passes -999999999 to setUserOpenAppCount.
            if (activity.starRating <= 3) {
                activity.handleGameExit(context);
            } else if (activity.starRating >= 4) {
                activity.openRatingPage(context);
                activity.userSession.setUserOpenAppCount(-999999999);
            } else {
                activity.userSession.setUserOpenAppCount(-200);
            }
            // isPauseDialogShown is cleared before dismissal, so the activity no longer treats its
            // pause dialog as shown.
            activity.isPauseDialogShown = false;
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Select stars before submit", Toast.LENGTH_SHORT).show();
        }
    }
}
