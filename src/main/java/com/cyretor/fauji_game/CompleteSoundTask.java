package com.cyretor.fauji_game;

/**
 * Plays the level-complete sound only the first time, then marks the game completed so later runs
 * stay silent.
 */
class CompleteSoundTask extends com.badlogic.gdx.utils.A.a_2 {
    final GameScreen2 level;

    CompleteSoundTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        c.b.a.g_2.a.a("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);

        if(!level.gameCompleted){
            level.levelCompleteSound.play();
        }
        level.gameCompleted=true;

        c.b.a.g_2.a.a("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);
    }
}
