/*
 * Submits the star rating chosen in a dialog. It reads the host's starCount, applies the host's
 * rating bonus, then dismisses the dialog, and the rating must already be set through the star
 * listeners.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

 class SubmitRatingListener implements View.OnClickListener {

    final LevelCompleteFragment host;
    final Activity activity;
    final AlertDialog dialog;
        SubmitRatingListener(LevelCompleteFragment host, Activity activity, AlertDialog dialog) {
        this.host=host;
        this.activity=activity;
        this.dialog=dialog;
        }

        @Override
        public void onClick(View v) {
        // A count of zero or below keeps the dialog open and only asks the user to pick stars.
        if (host.starCount > 0) {
                if (host.starCount <= 3) {
                        // One to three stars get the bonus and nothing else.
                        host.applyRatingBonus(activity);
                        } else if (host.starCount >= 4) {
                                host.applyRatingBonus(activity);
                                // Four or five stars also store -999999999 as the user's open-app
                                // count; lower ratings leave that count unchanged.
                                host.appPreferences.setUserOpenAppCount(-999999999);
                                }

                                dialog.dismiss();
                                } else {
                                        Toast.makeText(host.getActivity(), "Select stars before submit", Toast.LENGTH_SHORT).show();
                                        }
                                        }
                                        }
