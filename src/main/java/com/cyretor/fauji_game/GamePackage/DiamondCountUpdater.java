/*
 * Stores a diamond count in the activity's bonusDiamonds and shows it in diamondCountText. Because
 * it writes to a view, it needs to run on the UI thread.
 */
package com.cyretor.fauji_game.GamePackage;

class DiamondCountUpdater
        implements Runnable {
    DiamondCountUpdater(NewGameActivity newGameActivity, int value) {
        this.activity = newGameActivity;
        this.value = value;
    }

    final NewGameActivity activity;
    final int value;

    @Override
    public void run() {
        activity.bonusDiamonds = value;
        activity.diamondCountText.setText(activity.bonusDiamonds + "");
    }
}
