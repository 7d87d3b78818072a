/*
 * Static, mutable settings shared by the whole game: reward and retry coin amounts, on/off setting
 * codes, a ball limit, twelve ball-colour codes and a list of collected items.
 */
package com.cyretor.fauji_game;

import java.util.ArrayList;

public class GameConfig {

    public static int socialRewardCoins=500;
    public static int retryCoinCost=10;
    public static int settingOn=2;

    public static int settingOff=1;
    public static int maxBalls=6;

    public static int redBall=1;
    public static int greenBall=2;
    public static int purpleBall=3;
    public static int yellowBall=4;
    public static int blueBall=5;
    public static int orangeBall=6;
    public static int pinkBall=7;
    public static int cyanBall=8;
    public static int darkGreenBall=9;
    public static int indigoBall=10;
    public static int brownBall=11;
    public static int blueGreyBall=12;

    public static int extraFallStep=0;
    public static int onlineGameType=2;

    /**
     * Because the list is static, its entries last for the life of the process, across levels.
     */
    public static ArrayList<Integer> collectedItems=new ArrayList<>();
}
