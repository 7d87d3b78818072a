package com.cyretor.fauji_game;

/**
 * Timer task that ends the level's alternate cooldown.
 */
class ClearAltCooldownTask extends com.badlogic.gdx.utils.Timer.Task {
    final GameScreen2 level;

    ClearAltCooldownTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+GameScreen2.shieldActive);

        level.blastCoinEnabled =false;
    }
}
