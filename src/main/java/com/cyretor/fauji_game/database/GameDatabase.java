/*
 * Builds and serves a SQLite store of guns and dart levels. SQLiteOpenHelper runs onCreate when
 * the database file is first made, creating both tables and filling 32 gun rows and 800 level rows
 * in one transaction; every later read and write goes through the getters and updaters below. Gun
 * reads all select GUN_COLUMNS and map them by position in toGun, so the column list, the insert's
 * bind order and the Gun constructor's argument order must stay in step. The won column is written
 * but never read into a Gun; it only filters getGunForLevel.
 */
package com.cyretor.fauji_game.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.cyretor.fauji_game.model.Gun;
import com.cyretor.fauji_game.model.Level;
import com.cyretor.fauji_game.model.LevelData;

import java.util.ArrayList;

/**
 * The local game database: the guns with their upgrade values, prices and unlocked/won state, and
 * the dart game's levels with their puzzle and saved stars. Its rows are made in onCreate.
 */
public class GameDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "fauji_game.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Levels 1 to LEVEL_COUNT are inserted; getLevelData returns null for any level outside that
     * range.
     */
    private static final int LEVEL_COUNT = 800;
    /**
     * Colour keys cycled through by the puzzle strings; its length of 10 also caps a level's ball
     * count.
     */
    private static final String[] BALL_KEYS = {"R", "G", "PU", "Y", "B", "O", "P", "C", "DGR", "I"};
    /**
     * Twenty columns in the order toGun reads them (index 0 to 19); won is left out here and
     * appended only in the insert.
     */
    private static final String GUN_COLUMNS = "gun_id, display_name, gun_key, arrow_image_name, ammo,"
            + " gun_count, gun_update_count, arrow_update_count, open_level, arrow_count, speed,"
            + " intensity, max_throw_power, arrow_max_power, upgrade_step, gun_type, diamond_price,"
            + " coin_price, jackpot_flag, unlocked";

    public GameDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE guns (gun_id INTEGER PRIMARY KEY, display_name TEXT, gun_key TEXT,"
                + " arrow_image_name TEXT, ammo INTEGER, gun_count INTEGER, gun_update_count INTEGER,"
                + " arrow_update_count INTEGER, open_level INTEGER, arrow_count INTEGER, speed INTEGER,"
                + " intensity INTEGER, max_throw_power INTEGER, arrow_max_power INTEGER,"
                + " upgrade_step INTEGER, gun_type INTEGER, diamond_price INTEGER, coin_price INTEGER,"
                + " jackpot_flag INTEGER, unlocked INTEGER, won INTEGER)");
        db.execSQL("CREATE TABLE levels (level INTEGER PRIMARY KEY, stars INTEGER, puzzle TEXT,"
                + " ball_count INTEGER)");
        // The tables are created before the transaction; the 832 inserts commit together, and a
        // throw before setTransactionSuccessful makes endTransaction drop all of them.
        db.beginTransaction();
        try {
            SQLiteStatement gun = db.compileStatement("INSERT INTO guns (" + GUN_COLUMNS
                    + ", won) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // Guns 1 to 30 are won one by one: gun 1 at level 5, then every 25 levels. Every fifth
            // is a jackpot (free), the others cost coins, or diamonds when the id is even.
            for (int id = 1; id <= 30; id++) {
                // jackpot holds for ids 1, 6, 11, 16, 21 and 26; for example id 2 costs 20
                // diamonds and no coins, id 3 costs 1500 coins and no diamonds, and id 6 costs
                // nothing and gets jackpot_flag 1.
                boolean jackpot = id % 5 == 1;
                // Values after the arrow image bind in GUN_COLUMNS order from ammo, with won last;
                // id 2 gives ammo 7, gun_count 1300, open_level 30 and gun_type 1, id 4 gets
                // gun_type 3, and id 30 opens at level 730.
                insertGun(gun, id, "Gun " + id, "gun_" + id, "arrow_" + id, 5 + id, 1000 + 150 * id,
                        1, 1, 5 + (id - 1) * 25, 1 + id % 3, 150 + 5 * id, 300 - 5 * id,
                        40 + 2 * id, 100 + 5 * id, 5, id % 4 == 0 ? 3 : 1,
                        jackpot || id % 2 == 1 ? 0 : 10 * id, jackpot || id % 2 == 0 ? 0 : 500 * id,
                        jackpot ? 1 : 0, 0, 0);
            }
            // Gun 31 is the starting gun, owned from the start.
            insertGun(gun, 31, "Gun 31", "gun_31", "arrow_7", 5, 1000, 1, 1, 1, 1, 150, 300, 40, 100,
                    5, 1, 0, 0, 0, 1, 1);
            // Gun 420 is the broken gun: owned (won) but locked until repaired.
            insertGun(gun, 420, "Agnahi Prachadam", "gun_40", "arrow_40", 40, 5000, 1, 1, 760, 3, 300,
                    100, 200, 400, 10, 3, 1000, 0, 0, 0, 1);

            // Level n has 3 balls up to level 100 and one more per hundred levels; each entry is
            // "<hits>-<colourKey>".
            SQLiteStatement level = db.compileStatement("INSERT INTO levels (level, stars, puzzle,"
                    + " ball_count) VALUES (?, 0, ?, ?)");
            for (int n = 1; n <= LEVEL_COUNT; n++) {
                // Levels 1 to 100 get 3 balls, 101 to 200 get 4, and so on up to 10 for 701 to
                // 800, so the min does not cut in while LEVEL_COUNT is 800.
                int ballCount = Math.min(3 + (n - 1) / 100, BALL_KEYS.length);
                StringBuilder puzzle = new StringBuilder();
                for (int i = 0; i < ballCount; i++) {
                    if (i > 0) {
                        puzzle.append(',');
                    }
                    // Hits run from 2 to 5; level 1 gives "3-G,4-PU,5-Y".
                    puzzle.append(2 + (n + i) % 4).append('-').append(BALL_KEYS[(n + i) % BALL_KEYS.length]);
                }
                // The compiled statement is reused; all three parameters are rebound before each
                // insert.
                level.bindLong(1, n);
                level.bindString(2, puzzle.toString());
                level.bindLong(3, ballCount);
                level.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void insertGun(SQLiteStatement statement, int id, String name, String gunKey,
                                  String arrowImageName, long... values) {
        // Positions 1 to 4 take the id and the three strings and the values fill 5 onward, so the
        // 17 values passed per gun fill all 21 placeholders and leave no binding from the previous
        // gun.
        statement.bindLong(1, id);
        statement.bindString(2, name);
        statement.bindString(3, gunKey);
        statement.bindString(4, arrowImageName);
        for (int i = 0; i < values.length; i++) {
            statement.bindLong(5 + i, values[i]);
        }
        statement.executeInsert();
    }

    /**
     * Empty, so raising DATABASE_VERSION leaves the existing tables and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Gun getGun(String gunId) {
        return readGun("gun_id = ?", gunId);
    }

    public ArrayList<Gun> getAllGuns() {
        ArrayList<Gun> guns = new ArrayList<>();
        // Rows come in gun_id order: 1 to 31, then 420.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + GUN_COLUMNS + " FROM guns ORDER BY gun_id", null);
        while (cursor.moveToNext()) {
            guns.add(toGun(cursor));
        }
        cursor.close();
        return guns;
    }

    /**
     * The gun that finishing this level wins, or null when the level wins none or it was already
     * won.
     */
    public Gun getGunForLevel(int level) {
        // The open_level values are distinct, so at most one row matches; only levels 5, 30, 55
        // and so on to 730 can return a gun, since guns 31 and 420 are stored as won.
        return readGun("open_level = ? AND won = 0", "" + level);
    }

    public void setGunWon(int gunId, int won) {
        getWritableDatabase().execSQL("UPDATE guns SET won = ? WHERE gun_id = ?", new Object[]{won, gunId});
    }

    /**
     * Sets the unlocked flag of the gun with this key (buying or repairing it); returns the rows
     * updated.
     */
    public int updateGunUnlocked(String gunKey, int unlocked) {
        // Matches on gun_key, not gun_id; returns 0 when no gun has that key.
        SQLiteStatement statement = getWritableDatabase().compileStatement("UPDATE guns SET unlocked = ? WHERE gun_key = ?");
        statement.bindLong(1, unlocked);
        statement.bindString(2, gunKey);
        return statement.executeUpdateDelete();
    }

    public void updateAmmo(int gunId, int ammo) {
        updateGunValue("ammo", gunId, ammo);
    }

    public void updateArrowUpdateCount(int gunId, int arrowUpdateCount) {
        updateGunValue("arrow_update_count", gunId, arrowUpdateCount);
    }

    public void updateGunCount(int gunId, int gunCount) {
        updateGunValue("gun_count", gunId, gunCount);
    }

    public void updateGunUpdateCount(int gunId, int gunUpdateCount) {
        updateGunValue("gun_update_count", gunId, gunUpdateCount);
    }

    public void updateIntensity(int gunId, int intensity) {
        updateGunValue("intensity", gunId, intensity);
    }

    public void updateSpeed(int gunId, int speed) {
        updateGunValue("speed", gunId, speed);
    }

    public ArrayList<Level> getAllLevels() {
        ArrayList<Level> levels = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT level, stars FROM levels ORDER BY level", null);
        while (cursor.moveToNext()) {
            levels.add(new Level(cursor.getInt(0), cursor.getInt(1)));
        }
        cursor.close();
        return levels;
    }

    public LevelData getLevelData(String level) {
        LevelData levelData = null;
        // A level with no row, such as "0" or "801", leaves levelData null.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT puzzle, ball_count, stars FROM levels WHERE level = ?", new String[]{level});
        if (cursor.moveToFirst()) {
            levelData = new LevelData(cursor.getString(0), cursor.getInt(1), cursor.getInt(2));
        }
        cursor.close();
        return levelData;
    }

    /**
     * Stores the stars of a level only when the saved record is lower; returns the rows updated.
     */
    public int saveLevelScore(String level, int stars) {
        // stars < ? keeps the best result: with 2 saved, saving 3 updates one row and returns 1,
        // while saving 2 or 1 returns 0.
        SQLiteStatement statement = getWritableDatabase().compileStatement("UPDATE levels SET stars = ? WHERE level = ? AND stars < ?");
        statement.bindLong(1, stars);
        statement.bindString(2, level);
        statement.bindLong(3, stars);
        return statement.executeUpdateDelete();
    }

    private void updateGunValue(String column, int gunId, int value) {
        // The column is spliced into the SQL text; only the fixed names given by the update
        // methods above reach it.
        getWritableDatabase().execSQL("UPDATE guns SET " + column + " = ? WHERE gun_id = ?", new Object[]{value, gunId});
    }

    private Gun readGun(String where, String arg) {
        Gun gun = null;
        // Only the first matching row is mapped; with no match the cursor is still closed and null
        // is returned.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + GUN_COLUMNS + " FROM guns WHERE " + where, new String[]{arg});
        if (cursor.moveToFirst()) {
            gun = toGun(cursor);
        }
        cursor.close();
        return gun;
    }

    private static Gun toGun(Cursor c) {
        // Indexes 0 to 19 follow GUN_COLUMNS, ending with unlocked at 19.
        return new Gun(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4),
                c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9), c.getInt(10),
                c.getInt(11), c.getInt(12), c.getInt(13), c.getInt(14), c.getInt(15), c.getInt(16),
                c.getInt(17), c.getInt(18), c.getInt(19));
    }
}
