package com.cyretor.fauji_game;

/**
 * Each run lowers the player's laserSpeed by 150. It has no lower limit, so repeated runs can make
 * it negative.
 */
class ReduceHealthTask extends com.badlogic.gdx.utils.A.a_2 {
    final GameScreen2 level;

    ReduceHealthTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        c.b.a.g_2.a.a("ksdfksjfsdff","inside of timer "+GameScreen2.shieldActive);
        level.player.laserSpeed=level.player.laserSpeed-150;
    }
}
