package com.cyretor.fauji_game;

/**
 * Each run lowers the player's arrowSpeed by 150. It has no lower limit, so repeated runs can make
 * it negative.
 */
class ResetBulletSpeedTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    ResetBulletSpeedTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        // The log shows the static shieldActive flag, not the arrow speed being changed.
        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+LevelScreen.shieldActive);
        level.playerShip.arrowSpeed=level.playerShip.arrowSpeed-150;
    }
}
