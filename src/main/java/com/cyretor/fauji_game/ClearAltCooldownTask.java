package com.cyretor.fauji_game;

/**
 * Timer task that ends the level's alternate cooldown.
 */
class ClearAltCooldownTask extends com.badlogic.gdx.utils.A.a_2 {
    final GameScreen2 level;

    ClearAltCooldownTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        c.b.a.g_2.a.a("ksdfksjfsdff","inside of timer "+GameScreen2.shieldActive);

        level.altCooldownActive =false;
    }
}
