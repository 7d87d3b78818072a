package com.cyretor.fauji_game;

/**
 * Timer task that ends the freeze power: the enemies move again.
 */
class UnfreezeEnemiesTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    UnfreezeEnemiesTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+LevelScreen.shieldActive);

        // Only clears the flag; running it again, or while nothing is frozen, changes nothing.
        level.enemiesFrozen =false;
    }
}
