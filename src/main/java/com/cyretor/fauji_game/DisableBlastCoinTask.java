package com.cyretor.fauji_game;

/**
 * Timer task that ends the hidden-coin power, so kills drop coins only by chance again.
 */
class DisableBlastCoinTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    DisableBlastCoinTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","inside of timer "+LevelScreen.shieldActive);

        // Runs on the render thread through the libGDX Timer, so kills in the same frame see one
        // value.
        level.blastCoinEnabled =false;
    }
}
