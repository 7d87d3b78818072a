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
        // Coins and diamonds are passed in the reverse of the order gameOver and gameEnded use, so
        // they reach the diamonds and coins parameters crossed.
        level.game.gameComplete(level.score,level.totalCoins,level.totalDiamonds);
        com.badlogic.gdx.Gdx.app.log("ksdfksjfsdff","is game complete inside of timer "+level.gameCompleted);
    }
}
