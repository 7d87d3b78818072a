/*
 * Timer task that marks the level as completed. It plays the level-complete sound only if
 * gameCompleted was still false, so running it again never replays the sound.
 */
package com.cyretor.fauji_game;

class CompleteSoundTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    CompleteSoundTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);

        if(!level.gameCompleted){
            level.levelCompleteSound.play();
        }
        level.gameCompleted=true;

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);
    }
}
