package com.cyretor.fauji_game.Activities;

import android.view.View;

/**
 * Listener that checks the pending game request when its view is clicked.
 */
class RequestActionClickListener implements View.OnClickListener {

    final AcceptGameRequest activity;

    /**
     * The click only forwards to checkGameRequest on the given activity; the listener keeps no
     * state of its own.
     */
    RequestActionClickListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkGameRequest();
    }
}
