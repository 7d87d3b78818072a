package com.cyretor.fauji_game.Activities;

import android.view.View;

/**
 * Listener to handle the click on back button on
 * request receiving view.
 */
class RequestBackClickListener implements View.OnClickListener {

    final AcceptGameRequest activity;

    /**
     * The click is routed through onBackPressed, so the button behaves exactly like the system
     * back key.
     */
    RequestBackClickListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
