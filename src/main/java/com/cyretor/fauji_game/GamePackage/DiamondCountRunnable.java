/*
 * Sets the activity's diamondCount to a fixed value and shows it in diamondCountView. It writes to
 * a view, so it must run on the UI thread.
 */
package com.cyretor.fauji_game.GamePackage;

class DiamondCountRunnable implements Runnable  {

    final NewDualGameActivity activity;
    final int value;

    DiamondCountRunnable(NewDualGameActivity activity, int value) {
        this.activity=activity;
        this.value=value;
    }
    public void run() {
        activity.diamondCount = value;
        activity.diamondCountView.setText(""+activity.diamondCount);
    }
}
