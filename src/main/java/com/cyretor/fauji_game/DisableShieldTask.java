package com.cyretor.fauji_game;

/**
 * Clears the static shield flag. Because the flag is static, this affects every LevelScreen
 * instance.
 */
class DisableShieldTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    DisableShieldTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {
        com.badlogic.gdx.Gdx.app.log("dsfkhsjdfksfdsfd","disabled shield inside of timer "+LevelScreen.shieldActive);
        LevelScreen.shieldActive =false;
    }
}
