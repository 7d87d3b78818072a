package com.cyretor.fauji_game;

/**
 * Resets the player's shieldTimer to 0.
 */
class ClearStatsTask extends com.badlogic.gdx.utils.A.a_2 {
    final GameScreen2 level;

    ClearStatsTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        c.b.a.g_2.a.a("ksdfksjfsdff","inside of timer "+GameScreen2.shieldActive);

        level.player.shieldTimer=0;
    }
}
