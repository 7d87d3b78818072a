/*
 * Exercises GameDatabase on the Robolectric application context; open builds a new instance on
 * each call, so the reopened checks read what earlier calls stored rather than state kept in one
 * object.
 */
package com.cyretor.fauji_game.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyretor.fauji_game.model.Gun;
import com.cyretor.fauji_game.model.LevelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {

    private GameDatabase open() {
        return new GameDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void starsAreSavedOnlyAboveTheStoredRecord() {
        GameDatabase db = open();
        assertEquals(800, db.getAllLevels().size());
        LevelData levelData = db.getLevelData("12");
        // The puzzle data is comma-separated with one entry per ball.
        assertEquals(levelData.getBallCount(), levelData.getPuzzleData().split(",").length);

        // saveLevelScore returns 1 when the stars beat the stored record and 0 otherwise: 2 is
        // saved, 1 is refused, 3 replaces 2.
        assertEquals(1, db.saveLevelScore("12", 2));
        assertEquals(0, db.saveLevelScore("12", 1));
        assertEquals(1, db.saveLevelScore("12", 3));
        // Position 11 of the list holds level 12 here, and it keeps the best value, 3.
        assertEquals(3, open().getAllLevels().get(11).getStars());
    }

    @Test
    public void aLevelAwardsItsGunOnlyUntilItIsWon() {
        GameDatabase db = open();
        Gun won = db.getGunForLevel(5);
        assertEquals(1, won.getGunId());
        assertNull(db.getGunForLevel(6));

        db.setGunWon(won.getGunId(), 1);
        assertNull(open().getGunForLevel(5));
        // After gun 1 is marked won, level 5 offers nothing and level 30 still offers gun 2.
        assertEquals(2, open().getGunForLevel(30).getGunId());
    }
}
