package com.cyretor.fauji_game;

/**
 * Resets the player's shieldTimer to 0.
 */
class ClearStatsTask extends com.badlogic.gdx.utils.Timer.Task {
    final GameScreen2 level;

    ClearStatsTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+GameScreen2.shieldActive);

        level.playerShip.shieldTimer=0;
    }
}
