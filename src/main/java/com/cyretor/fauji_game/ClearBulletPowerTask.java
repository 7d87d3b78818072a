package com.cyretor.fauji_game;

/**
 * Resets the player's bonusPower to 0, which ends the bullet power pickup.
 */
class ClearBulletPowerTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    ClearBulletPowerTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        // The libGDX Timer runs its tasks on the render thread, so this change falls between
        // frames.
        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+LevelScreen.shieldActive);

        level.playerShip.bonusPower=0;
    }
}
