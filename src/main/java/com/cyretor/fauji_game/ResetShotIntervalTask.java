package com.cyretor.fauji_game;

/**
 * Sets the player's shotInterval back to shotIntervalMs in seconds. For example, 45000 ms gives 45.
 */
class ResetShotIntervalTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    ResetShotIntervalTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+LevelScreen.shieldActive);
        // Sets an absolute value, so a second run gives the same interval as the first.
        level.playerShip.shotInterval=level.shotIntervalMs/1000;
    }
}
