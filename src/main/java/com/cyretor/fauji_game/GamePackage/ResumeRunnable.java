/*
 * Calls the activity's onResume directly when run, outside the normal lifecycle callback.
 */
package com.cyretor.fauji_game.GamePackage;

class ResumeRunnable implements Runnable {
    final NewDualGameActivity activity;

    ResumeRunnable(NewDualGameActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.onResume();
    }
}
