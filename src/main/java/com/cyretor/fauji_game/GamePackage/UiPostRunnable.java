package com.cyretor.fauji_game.GamePackage;

/**
 * Opens the level completed dialog on the UI thread.
 */
class UiPostRunnable implements Runnable {
    final DelayedUiRunnable owner;

    UiPostRunnable(DelayedUiRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.showLevelCompletedDialog(owner.owner.activity);
    }
}
