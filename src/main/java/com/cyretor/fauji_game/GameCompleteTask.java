package com.cyretor.fauji_game;

/**
 * Deferred level-complete handler. It marks completion and then notifies the screen.
 */
class GameCompleteTask extends com.badlogic.gdx.utils.Timer.Task {
    final LevelScreen level;

    GameCompleteTask(LevelScreen level) {
        super();
        this.level = level;
    }

    @Override
    public void run() {

        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);
        level.isGameRunning =true;
        level.gameCompleted=true;
        // The arguments are passed as score, coinCount and virusKills, into parameters named time,
        // score and killCount.
        level.game.gameComplete(level.score,level.totalCoins,level.totalEnemyKilled);
        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);
    }
}
