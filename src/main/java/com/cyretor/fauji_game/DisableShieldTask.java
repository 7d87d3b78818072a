package com.cyretor.fauji_game;

/**
 * Clears the static shield flag. Because the flag is static, this affects every GameScreen2
 * instance.
 */
class DisableShieldTask extends com.badlogic.gdx.utils.Timer.Task {
    final GameScreen2 level;

    DisableShieldTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {
        com.badlogic.gdx.Gdx.app.log("dsfkhsjdfksfdsfd","disabled shield inside of timer "+GameScreen2.shieldActive);
        GameScreen2.shieldActive =false;
    }
}
