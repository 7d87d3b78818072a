package com.cyretor.fauji_game;

/**
 * Callbacks from the game to its host. The three end events receive time, score and a count.
 */
public interface GameListener {
    void onGameComplete(long timeMillis, int score, int coinCount);
    void onGameOver(long timeMillis, int score, int coinCount);
    void onGameEnded(long timeMillis, int score, int coinCount);
    void onPauseRequested();
    void onResumed();
}
