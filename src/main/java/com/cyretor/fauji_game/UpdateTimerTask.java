package com.cyretor.fauji_game;

/**
 * Sets the player's maxHealth to the timer in seconds. For example, 45000 ms gives 45.
 */
class UpdateTimerTask extends com.badlogic.gdx.utils.A.a_2 {
    final GameScreen2 level;

    UpdateTimerTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        c.b.a.g_2.a.a("ksdfksjfsdff","inside of timer "+GameScreen2.shieldActive);
        level.player.maxHealth=(float)level.timerMillis/1000;
    }
}
