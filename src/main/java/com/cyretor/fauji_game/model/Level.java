package com.cyretor.fauji_game.model;

/**
 * One cell of the level grid: the level number and the stars saved for it (0 until played).
 */
public class Level {

    /**
     * Both values are fixed at construction, so a new star count needs a new Level.
     */
    private int level;
    private int stars;

    public Level(int level, int stars) {
        this.level = level;
        this.stars = stars;
    }

    public int getLevel() {
        return level;
    }

    public int getStars() {
        return stars;
    }
}
