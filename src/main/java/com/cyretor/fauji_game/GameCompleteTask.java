package com.cyretor.fauji_game;

/**
 * Deferred level-complete handler. It marks completion and then notifies the screen.
 */
class GameCompleteTask extends com.badlogic.gdx.utils.A.a_2 {
    final GameScreen2 level;

    GameCompleteTask(GameScreen2 level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        c.b.a.g_2.a.a("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);
        level.completionHandled =true;
        level.gameCompleted=true;
        // The arguments are passed as score, coinCount and virusKills, into parameters named time,
        // score and killCount.
        level.gameScreen.gameComplete(level.score,level.coinCount,level.virusKills);
        c.b.a.g_2.a.a("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);
    }
}
