package com.cyretor.fauji_game.model;

/**
 * One target of the puzzle strip in NewGameActivity: the ball colour id and colour, the hits left
 * on it, and whether it is done or the one being played.
 */
public class Ball {

    /**
     * ballId and ballColor are fixed at construction. Only the hit count and the two flags can
     * change.
     */
    private int ballId;
    private int ballColor;
    private int hitsLeft;
    private boolean completed;
    private boolean active;

    public Ball(int ballId, int ballColor, int hitsLeft, boolean completed, boolean active) {
        this.ballId = ballId;
        this.ballColor = ballColor;
        this.hitsLeft = hitsLeft;
        this.completed = completed;
        this.active = active;
    }

    public int getBallId() {
        return ballId;
    }

    public int getBallColor() {
        return ballColor;
    }

    public int getHitsLeft() {
        return hitsLeft;
    }

    /**
     * No rule here ties hitsLeft to completed or active. Callers set each one, so a ball may be
     * marked completed with hits still left.
     */
    public void setHitsLeft(int hitsLeft) {
        this.hitsLeft = hitsLeft;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
