package com.cyretor.fauji_game;

/**
 * Timer task that clears the level's boss flag when it fires.
 */
class ClearBossFlagTask extends com.badlogic.gdx.utils.Timer.Task {
    final GameScreen game;

    ClearBossFlagTask(GameScreen game) {
        super();
        this.game = game;
    }

    @Override
    public void run() {
        game.level.isGameRunning = false;
    }
}
