/*
 * Sets gunFrame on the given GameView back to 0 each time it runs.
 */
package com.cyretor.fauji_game.GamePackage;

class GameViewResetTask
        implements Runnable {
    GameViewResetTask(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;

    @Override
    public void run() {
        view.gunFrame = 0;
    }
}
