/*
 * Holds one weapon: its display name, the key naming its image, arrow data, upgrade counters and
 * stats, two prices, the level it opens at and the unlocked state. The full constructor sets every
 * field except selected. The empty constructor leaves numbers at 0 and strings null. Only ammo,
 * gunCount, gunUpdateCount, arrowUpdateCount, speed, intensity, unlocked and selected have
 * setters, so every other field keeps the value it was built with. WeaponViewHolder reads gunKey,
 * displayName, both prices, unlocked and selected to draw a weaponry cell.
 */
package com.cyretor.fauji_game.model;

/**
 * One weapon row of GameDatabase: the gun and its arrow (image keys under assets/image), the
 * upgrade values, the prices, the level it opens at and the unlocked state. selected is only kept
 * in memory for the weaponry grid.
 */
public class Gun {

    private int gunId;
    private String displayName;
    /**
     * Names the image asset: WeaponViewHolder loads image/<gunKey>.png from the assets.
     */
    private String gunKey;
    private String arrowImageName;
    private int ammo;
    private int gunCount;
    private int gunUpdateCount;
    private int arrowUpdateCount;
    private int openLevel;
    private int arrowCount;
    private int speed;
    private int intensity;
    private int maxThrowPower;
    private int arrowMaxPower;
    private int upgradeStep;
    private int gunType;
    /**
     * When above 0, this is the price shown for a locked gun and coinPrice is not shown. At 0 the
     * coin price is shown instead.
     */
    private int diamondPrice;
    private int coinPrice;
    private int jackpotFlag;
    /**
     * An int flag rather than a boolean; the weaponry cell treats only 1 as owned.
     */
    private int unlocked;
    /**
     * Not a constructor argument, so every newly built gun starts unselected until
     * setSelected(true) is called.
     */
    private boolean selected;

    /**
     * Leaves every number at 0, so such a gun reads as locked with both prices 0 and shows a coin
     * price of 0.
     */
    public Gun() {
    }

    /**
     * The arguments follow the field order. Most are ints, so two swapped arguments still compile;
     * keep callers in step with this order.
     */
    public Gun(int gunId, String displayName, String gunKey, String arrowImageName, int ammo,
               int gunCount, int gunUpdateCount, int arrowUpdateCount, int openLevel,
               int arrowCount, int speed, int intensity, int maxThrowPower, int arrowMaxPower,
               int upgradeStep, int gunType, int diamondPrice, int coinPrice, int jackpotFlag,
               int unlocked) {
        this.gunId = gunId;
        this.displayName = displayName;
        this.gunKey = gunKey;
        this.arrowImageName = arrowImageName;
        this.ammo = ammo;
        this.gunCount = gunCount;
        this.gunUpdateCount = gunUpdateCount;
        this.arrowUpdateCount = arrowUpdateCount;
        this.openLevel = openLevel;
        this.arrowCount = arrowCount;
        this.speed = speed;
        this.intensity = intensity;
        this.maxThrowPower = maxThrowPower;
        this.arrowMaxPower = arrowMaxPower;
        this.upgradeStep = upgradeStep;
        this.gunType = gunType;
        this.diamondPrice = diamondPrice;
        this.coinPrice = coinPrice;
        this.jackpotFlag = jackpotFlag;
        this.unlocked = unlocked;
    }

    public int getGunId() {
        return gunId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGunKey() {
        return gunKey;
    }

    public String getArrowImageName() {
        return arrowImageName;
    }

    public int getAmmo() {
        return ammo;
    }

    public void setAmmo(int ammo) {
        this.ammo = ammo;
    }

    public int getGunCount() {
        return gunCount;
    }

    public void setGunCount(int gunCount) {
        this.gunCount = gunCount;
    }

    public int getGunUpdateCount() {
        return gunUpdateCount;
    }

    public void setGunUpdateCount(int gunUpdateCount) {
        this.gunUpdateCount = gunUpdateCount;
    }

    public int getArrowUpdateCount() {
        return arrowUpdateCount;
    }

    public void setArrowUpdateCount(int arrowUpdateCount) {
        this.arrowUpdateCount = arrowUpdateCount;
    }

    public int getOpenLevel() {
        return openLevel;
    }

    public int getArrowCount() {
        return arrowCount;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getMaxThrowPower() {
        return maxThrowPower;
    }

    public int getArrowMaxPower() {
        return arrowMaxPower;
    }

    public int getUpgradeStep() {
        return upgradeStep;
    }

    public int getGunType() {
        return gunType;
    }

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public int getCoinPrice() {
        return coinPrice;
    }

    public int getJackpotFlag() {
        return jackpotFlag;
    }

    public int getUnlocked() {
        return unlocked;
    }

    /**
     * Stored as given; writing any value other than 1 keeps the gun shown as locked.
     */
    public void setUnlocked(int unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Kept only in this object and never passed in by a constructor, so rebuilding the Gun resets
     * it to false.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
