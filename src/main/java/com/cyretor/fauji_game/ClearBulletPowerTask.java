package com.cyretor.fauji_game;

/**
 * Resets the player's shieldTimer to 0.
 */
class ClearBulletPowerTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    ClearBulletPowerTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+LevelScreen.shieldActive);

        level.playerShip.shieldTimer=0;
    }
}
