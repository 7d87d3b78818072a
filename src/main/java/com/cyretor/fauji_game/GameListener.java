package com.cyretor.fauji_game;

/**
 * Callbacks from the game to its host. The three end events receive the score, the diamonds and the
 * coins picked up.
 */
public interface GameListener {
    void onGameComplete(long score, int diamonds, int coins);
    void onGameOver(long score, int diamonds, int coins);
    void onGameEnded(long score, int diamonds, int coins);
    void onPauseRequested();
    void onResumed();
}
