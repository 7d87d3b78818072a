package com.cyretor.fauji_game;

import java.util.ArrayList;

/**
 * Global mutable settings shared through static fields.
 */
public class GameConfig {

    public static int bonusScore=500;
    public static int ammoCapacity=10;
    public static int twoPlayerCount=2;

    public static int firstStage=1;
    public static int sixthStage=6;

    public static int firstWeapon=1;
    public static int secondWeapon=2;
    public static int thirdWeapon=3;
    public static int fourthWeapon=4;
    public static int fifthWeapon=5;
    public static int sixthWeapon=6;
    public static int seventhWeapon=7;
    public static int eighthWeapon=8;
    public static int ninthWeapon=9;
    public static int tenthWeapon=10;
    public static int eleventhWeapon=11;
    public static int twelfthWeapon=12;

    public static int currentStage=0;
    public static int defaultStage=2;

    /**
     * Static list that lives for the whole process. It is not cleared here between games.
     */
    public static ArrayList<Integer> collectedItems=new ArrayList<>();
}
