/*
 * Click handler for the tutorial overlay. Steps 1, 3 and 4 advance the tutorial; any other step
 * hides the overlay.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class TutorialClickListener implements View.OnClickListener {
    final NewGameActivity activity;

    TutorialClickListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NewGameActivity.tutorialStep == 1 || NewGameActivity.tutorialStep == 3 || NewGameActivity.tutorialStep == 4) {
            activity.advanceTutorial();
        } else {
            activity.tutorialLayout.setVisibility(View.GONE);
        }
    }
}
