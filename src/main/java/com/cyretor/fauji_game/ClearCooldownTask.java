package com.cyretor.fauji_game;

/**
 * Timer task that ends the level's main cooldown.
 */
class ClearCooldownTask extends com.badlogic.gdx.utils.A.a_2 {
    final GameScreen2 level;

    ClearCooldownTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        c.b.a.g_2.a.a("ksdfksjfsdff","inside of timer "+GameScreen2.shieldActive);

        level.cooldownActive =false;
    }
}
