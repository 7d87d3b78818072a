package com.cyretor.fauji_game;

/**
 * Same effect as ClearBossFlagTask. It is scheduled on the game-over path.
 */
class ClearBossFlagAltTask extends com.badlogic.gdx.utils.Timer.Task {
    final GameScreen game;

    ClearBossFlagAltTask(GameScreen game) {
        super();
        this.game = game;
    }

    @Override
    public void run() {
        game.level.isGameRunning = false;
    }
}
