package com.cyretor.fauji_game;

/**
 * Same effect as ClearRunningOnCompleteTask. It is scheduled on the game-over path.
 */
class ClearRunningOnGameOverTask extends com.badlogic.gdx.utils.Timer.Task {
    final GameScreen game;

    ClearRunningOnGameOverTask(GameScreen game) {
        super();
        this.game = game;
    }

    @Override
    public void run() {
        // Runs on the render thread through the libGDX Timer; only this flag is changed.
        game.level.isGameRunning = false;
    }
}
