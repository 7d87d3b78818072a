package com.cyretor.fauji_game;

/**
 * Timer task that ends the level's main cooldown.
 */
class ClearCooldownTask extends com.badlogic.gdx.utils.Timer.Task {
    final GameScreen2 level;

    ClearCooldownTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+GameScreen2.shieldActive);

        level.enemiesFrozen =false;
    }
}
