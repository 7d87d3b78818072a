package com.cyretor.fauji_game;

/**
 * Timer task that clears the level's running flag when it fires.
 */
class ClearRunningOnCompleteTask extends com.badlogic.gdx.utils.Timer.Task {
    final GameScreen game;

    ClearRunningOnCompleteTask(GameScreen game) {
        super();
        this.game = game;
    }

    @Override
    public void run() {
        // Runs on the render thread through the libGDX Timer; only this flag is changed.
        game.level.isGameRunning = false;
    }
}
