/*
 * Last link of UiThreadRunnable's hop. It runs on the UI thread and reaches the activity through
 * its owner.
 */
package com.cyretor.fauji_game.GamePackage;

/**
 * Opens the level completed dialog.
 */
class UiRunnable implements Runnable {
    final UiThreadRunnable owner;

    UiRunnable(UiThreadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showLevelCompletedDialog(owner.activity);
    }
}
