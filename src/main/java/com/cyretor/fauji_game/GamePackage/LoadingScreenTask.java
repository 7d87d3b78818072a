/*
 * Posts a LevelLaunchTask through runOnUiThread, so this task itself may run on any thread.
 */
package com.cyretor.fauji_game.GamePackage;

class LoadingScreenTask
        implements Runnable {
    LoadingScreenTask(GameLoadingScreen gameLoadingScreen) {
        this.screen = gameLoadingScreen;
    }

    final GameLoadingScreen screen;

    @Override
    public void run() {
        screen.runOnUiThread(new LevelLaunchTask(this));
    }
}
