package com.cyretor.fauji_game.model;

/**
 * The dart game's definition of one level: the puzzle ("<hits>-<colourKey>" entries joined by
 * commas), the ball count that sets the percent lost per miss, and the stars saved for it so
 * far (the record a replay must beat).
 */
public class LevelData {

    private String puzzleData;
    private int ballCount;
    private int stars;

    /**
     * Nothing is checked here. puzzleData is stored unparsed, and ballCount may be any int,
     * including 0.
     */
    public LevelData(String puzzleData, int ballCount, int stars) {
        this.puzzleData = puzzleData;
        this.ballCount = ballCount;
        this.stars = stars;
    }

    public String getPuzzleData() {
        return puzzleData;
    }

    public int getBallCount() {
        return ballCount;
    }

    public int getStars() {
        return stars;
    }
}
