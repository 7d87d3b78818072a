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
    public void upgradeWritesAreReadBackOnTheGun() {
        Gun gun = open().getGun("31");
        open().updateSpeed(gun.getGunId(), gun.getSpeed() + 20);
        open().updateIntensity(gun.getGunId(), gun.getIntensity() - 10);
        open().updateAmmo(gun.getGunId(), gun.getAmmo() + gun.getUpgradeStep());

        Gun read = open().getGun("31");
        assertEquals(gun.getSpeed() + 20, read.getSpeed());
        assertEquals(gun.getIntensity() - 10, read.getIntensity());
        assertEquals(gun.getAmmo() + gun.getUpgradeStep(), read.getAmmo());
    }

    @Test
    public void starsAreSavedOnlyAboveTheStoredRecord() {
        GameDatabase db = open();
        assertEquals(800, db.getAllLevels().size());
        LevelData levelData = db.getLevelData("12");
        assertEquals(levelData.getBallCount(), levelData.getPuzzleData().split(",").length);

        assertEquals(1, db.saveLevelScore("12", 2));
        assertEquals(0, db.saveLevelScore("12", 1));
        assertEquals(1, db.saveLevelScore("12", 3));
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
        assertEquals(2, open().getGunForLevel(30).getGunId());
    }
}
