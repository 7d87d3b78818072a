package com.cyretor.fauji_game.GamePackage;

/**
 * Moves the level completed dialog onto the UI thread after the delay.
 */
class DelayedUiRunnable implements Runnable {
    final DelayedPostRunnable owner;

    DelayedUiRunnable(DelayedPostRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new UiPostRunnable(this));
    }
}
