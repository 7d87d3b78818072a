package com.cyretor.fauji_game;

/**
 * Clears the static shield flag. Because the flag is static, this affects every GameScreen2
 * instance.
 */
class DisableShieldTask extends com.badlogic.gdx.utils.A.a_2 {
    final GameScreen2 level;

    DisableShieldTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {
        c.b.a.g_2.a.a("dsfkhsjdfksfdsfd","disabled shield inside of timer "+GameScreen2.shieldActive);
        GameScreen2.shieldActive =false;
    }
}
