/*
 * Keeps game settings, login fields, currency totals and weapon stats in one private
 * SharedPreferences store, with a typed getter and setter for each key. The constructor opens the
 * store and puts it and its editor in static fields, so every instance reads and writes the same
 * store, and the most recent construction with a non-null context sets them. Getters return the
 * stored value, or a fixed default when the key was never written. Most setters put one value and
 * call commit(), which writes synchronously before returning. A getter and its setter must use
 * exactly the same key string, or the getter keeps returning its default.
 */
package com.cyretor.fauji_game;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Set to Context.MODE_PRIVATE, which limits the store to this app.
     */
    int mode;
    /**
     * Static, so all instances share this store and the editor below.
     */
    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;

    public AppPreferences(Context context) {
        mode = Context.MODE_PRIVATE;
        // A null context leaves prefs and prefsEditor as an earlier instance set them; if no
        // instance set them before, the first getter or setter call throws NullPointerException.
        if (context == null) return;
        // The store name is a fixed string; opening a different name gives an empty store, and
        // every getter then returns its default.
        prefs = context.getSharedPreferences("3un45con3v#ee443r^4*sd43ch62a9T", mode);
        // One editor is reused by every setter, so values put by one call and not yet committed
        // are written by the next commit from any setter.
        prefsEditor = prefs.edit();
    }

    public long getPreviouslyWatchAdTime(){
        // 0 when setPreviouslyWatchAdTime was never called; the value is whatever long the caller
        // stored.
        return prefs.getLong("previously_watch_ad_time", 0);
    }

    public int getSelectedGunId() {
        // The default 31 matches the "gun_31" default of getCurrentSelectedGun, so a fresh install
        // reports the same gun under both keys.
        return prefs.getInt("selected_gun_id", 31);
    }

    public String getUniqueUser() {
        // An empty string means no id was stored by setUniqueUser.
        return prefs.getString("set_unique_user", "");
    }

    public String getUserPassword() {
        // An install signed up before it had its own password keeps the built-in one.
        return prefs.getString("user_password", "PASSWORD_PLACEHOLDER");
    }

    public int getSoundOnOff(){
        // The default is GameConfig.settingOn, which the sound checks in AppUtils compare
        // against.
        return prefs.getInt("sound_off_on", GameConfig.settingOn);
    }

    public int getStaffSteering(){
        return prefs.getInt("staff_steering", 2);
    }

    public int getUserAge() {
        // 0 when the key was never stored.
        return prefs.getInt("user_age", 0);
    }

    public int getUserDailyRewardCollected() {
        return prefs.getInt("user_daily_reward_collected", 1);
    }

    public int getDeviceHeight() {
        // Reads what saveDeviceInfo stored; 0 if it never ran, as for getDeviceWidth.
        return prefs.getInt("device_height", 0);
    }

    public int getDeviceWidth() {
        return prefs.getInt("device_width", 0);
    }

    public String getUserGender() {
        return prefs.getString("user_gender", "Male");
    }

    public String getUid() {
        // Null rather than empty when no login was saved, so callers must check for null; written
        // by saveLoginInfo.
        return prefs.getString("uid", null);
    }

    /**
     * The key spelling "level_heighest_score" is shared with setLevelHighestScore, and both must
     * stay identical.
     */
    public long getLevelHighestScore() {
        return prefs.getLong("level_heighest_score", 0);
    }

    public String getUserName() {
        // Null until saveLoginInfo or setUserName writes it.
        return prefs.getString("userName", null);
    }

    public int getUserOpenAppCount() {
        return prefs.getInt("user_no_of_time_open_app", 0);
    }

    public String getUserProfilePic() {
        // Returns "empty.jpg" when no picture was stored by saveLoginInfo or setUserProfilePic.
        return prefs.getString("user_profile_pic", "empty.jpg");
    }

    public int getWrongBallHitBonus() {
        // Defaults to 5, against 30 for getCorrectBallHitBonus.
        return prefs.getInt("wrong_ball_hit_bonus", 5);
    }

    public float getArrowCurrIntensity() {
        // Defaults to 150.0f when no intensity was stored.
        return prefs.getFloat("arrow_curr_intensity", 150.0f);
    }

    public void setArrowCurrIntensity(float arrow_curr_intensity) {
        prefsEditor.putFloat("arrow_curr_intensity", arrow_curr_intensity);
        prefsEditor.commit();
    }

    public void setArrowMaxPower(int arrowMaxPower) {
        prefsEditor.putInt("arrow_max_power", arrowMaxPower);
        prefsEditor.commit();
    }

    public void setFirstDayAppOpenTime(long time) {
        prefsEditor.putLong("first_day_app_open_time", time);
        prefsEditor.commit();
    }

    public void setCurrentGameSession(String game_session) {
        prefsEditor.putString("current_game_session", game_session);
        prefsEditor.commit();
    }

    public void setCurrentSelectedDart(String arrow, int commit) {
        prefsEditor.putString("current_selected_dart", arrow);
        prefsEditor.commit();
    }

    public void setFacebookCoinCollected(boolean is_coin_collected) {
        prefsEditor.putBoolean("is_facebook_coin_collected", is_coin_collected);
        prefsEditor.commit();
    }

    /**
     * Writes all three keys in one commit, so they change together; returns true whatever commit
     * reports.
     */
    public boolean saveDeviceInfo(int width, int height, float density) {
        prefsEditor.putInt("device_height", height);
        prefsEditor.putInt("device_width", width);
        prefsEditor.putFloat("user_device_density", density);
        prefsEditor.commit();
        return true;
    }

    /**
     * Sets IsLoggedIn to true and stores the picture, uid and name in a single commit; always
     * returns true.
     */
    public boolean saveLoginInfo(String uid, String userName, String profile_pic) {
        prefsEditor.putBoolean("IsLoggedIn", true);
        prefsEditor.putString("user_profile_pic", profile_pic);
        prefsEditor.putString("uid", uid);
        prefsEditor.putString("userName", userName);
        prefsEditor.commit();
        return true;
    }

    public float getArrowCurrSpeed() {
        // Defaults to 100.0f when no speed was stored.
        return prefs.getFloat("arrow_curr_speed", 100.0f);
    }

    public void setArrowCurrSpeed(float arrow_curr_speed) {
        prefsEditor.putFloat("arrow_curr_speed", arrow_curr_speed);
        prefsEditor.commit();
    }

    public void setArrowUpdateCount(int arrow_update_count) {
        prefsEditor.putInt("arrow_update_count", arrow_update_count);
        prefsEditor.commit();
    }

    public void setUserObtainCoin(long coin) {
        prefsEditor.putLong("user_obtain_coin", coin);
        prefsEditor.commit();
    }

    public void setUniqueUser(String playerID) {
        prefsEditor.putString("set_unique_user", playerID);
        prefsEditor.commit();
    }

    public void setUserPassword(String password) {
        prefsEditor.putString("user_password", password);
        prefsEditor.commit();
    }

    public void setCurrentSelectedGun(String gun, int commit) {
        prefsEditor.putString("current_selected_gun", gun);
        prefsEditor.commit();
    }

    public void setInstagramCoinCollected(boolean is_coin_collected) {
        prefsEditor.putBoolean("is_instagram_coin_collected", is_coin_collected);
        prefsEditor.commit();
    }

    public int getArrowMaxPower() {
        // Defaults to 1, as do getMaxThrowPower, getArrowUpdateCount and getGunUpdateCount.
        return prefs.getInt("arrow_max_power", 1);
    }

    public void setCurrentGunArrowCount(int arrow_count) {
        prefsEditor.putInt("current_gun_arrow_count", arrow_count);
        prefsEditor.commit();
    }

    public void setUserObtainDiamond(long diamond) {
        prefsEditor.putLong("user_obtain_diamond", diamond);
        prefsEditor.commit();
    }

    public void setUserName(String userName) {
        prefsEditor.putString("userName", userName);
        prefsEditor.commit();
    }

    public boolean isAdFree() {
        return prefs.getBoolean("is_ad_free", false);
    }

    public void setPinterestCoinCollected(boolean is_coin_collected) {
        prefsEditor.putBoolean("is_pintrest_coin_collected", is_coin_collected);
        prefsEditor.commit();
    }

    public boolean setUserDeviceDensity(float density) {
        prefsEditor.putFloat("user_device_density", density);
        return true;
    }

    public int getArrowUpdateCount() {
        return prefs.getInt("arrow_update_count",  1);
    }

    public void setCurrentGunOpenLevel(int gun_open_level) {
        prefsEditor.putInt("current_gun_open_level", gun_open_level);
        prefsEditor.commit();
    }

    public void setPreviouslyWatchAdTime(long time){
        prefsEditor.putLong("previously_watch_ad_time", time);
        prefsEditor.commit();
    }

    public void setUserProfilePic(String profile_pic) {
        prefsEditor.putString("user_profile_pic", profile_pic);
        prefsEditor.commit();
    }

    public void setTutorialDone(boolean is_tutorial_done) {
        prefsEditor.putBoolean("is_tutorial_done", is_tutorial_done);
        prefsEditor.commit();
    }

    public int getCorrectBallHitBonus() {
        return prefs.getInt("correct_ball_hit_bonus", 30);
    }

    public void setCurrentSelectedSeason(int current_selected_season) {
        prefsEditor.putInt("current_selected_season", current_selected_season);
        prefsEditor.commit();
    }

    public void setLevelHighestScore(long level_highest_score) {
        prefsEditor.putLong("level_heighest_score", level_highest_score);
        prefsEditor.commit();
    }

    public void setTwitterCoinCollected(boolean is_coin_collected) {
        prefsEditor.putBoolean("is_twitter_coin_collected", is_coin_collected);
        prefsEditor.commit();
    }

    public String getCurrentSelectedDart() {
        // A fresh install reads "arrow_7".
        return prefs.getString("current_selected_dart", "arrow_7");
    }

    public boolean isInstagramCoinCollected() {
        return prefs.getBoolean("is_instagram_coin_collected", false);
    }

    public boolean isFacebookCoinCollected() {
        return prefs.getBoolean("is_facebook_coin_collected", false);
    }

    public boolean isPinterestCoinCollected() {
        // The key is spelled "pintrest" here and in setPinterestCoinCollected; the two must match.
        return prefs.getBoolean("is_pintrest_coin_collected", false);
    }

    public boolean isTwitterCoinCollected() {
        return prefs.getBoolean("is_twitter_coin_collected", false);
    }

    public void setCurrentUserLevel(int current_user_level) {
        prefsEditor.putInt("current_user_level", current_user_level);
        prefsEditor.commit();
    }

    public String getCurrentGameSession() {
        // An empty string means no session was stored.
        return prefs.getString("current_game_session", "");
    }

    public void setGunUpdateCount(int gunUpdateCount) {
        prefsEditor.putInt("gun_update_count", gunUpdateCount);
        prefsEditor.commit();
    }

    public boolean isTutorialDone() {
        return prefs.getBoolean("is_tutorial_done", false);
    }

    public int getCurrentGunArrowCount() {
        // A fresh install reads 3.
        return prefs.getInt("current_gun_arrow_count", 3);
    }

    public void setMaxThrowPower(int maxThrowPower) {
        prefsEditor.putInt("max_throw_power", maxThrowPower);
        prefsEditor.commit();
    }

    public int getCurrentGunOpenLevel() {
        return prefs.getInt("current_gun_open_level", 3);
    }

    public boolean isUserPlaying() {
        return prefs.getBoolean("is_user_playing_game", false);
    }

    public void setMusicOnOff(int value) {
        prefsEditor.putInt("music_off_on", value);
        prefsEditor.commit();
    }

    public int getMaxThrowPower() {
        return prefs.getInt("max_throw_power", 1);
    }

    public String getCurrentSelectedGun() {
        return prefs.getString("current_selected_gun", "gun_31");
    }

    public void setSelectedGunId(int gunId) {
        prefsEditor.putInt("selected_gun_id", gunId);
        prefsEditor.commit();
    }

    public int getCurrentSelectedSeason() {
        // A fresh install reads season 0.
        return prefs.getInt("current_selected_season", 0);
    }

    public void setSoundOnOff(int value) {
        prefsEditor.putInt("sound_off_on", value);
        prefsEditor.commit();
    }

    public int getCurrentUserLevel() {
        // Levels start at 1 when none was stored.
        return prefs.getInt("current_user_level", 1);
    }

    public void setStaffSteering(int value) {
        prefsEditor.putInt("staff_steering", value);
        prefsEditor.commit();
    }

    public int getMusicOnOff() {
        // Uses the same default as getSoundOnOff, so a fresh install reads the value that the
        // AppUtils sound checks treat as on.
        return prefs.getInt("music_off_on", GameConfig.settingOn);
    }

    public Float getUserDeviceDensity() {
        // The float is boxed into a Float; 0 when no density was stored.
        return prefs.getFloat("user_device_density", 0);
    }

    public void setUserDailyRewardCollected(int value) {
        prefsEditor.putInt("user_daily_reward_collected", value);
        prefsEditor.commit();
    }

    public long getFirstDayAppOpenTime() {
        // 0 when setFirstDayAppOpenTime was never called.
        return prefs.getLong("first_day_app_open_time", 0);
    }

    public void setUserOpenAppCount(int value) {
        prefsEditor.putInt("user_no_of_time_open_app", value);
        prefsEditor.commit();
    }

    public int getGunUpdateCount() {
        return prefs.getInt("gun_update_count", 1);
    }

    public long getUserObtainCoin() {
        // Coin and diamond totals are longs and start at 0.
        return prefs.getLong("user_obtain_coin", 0);
    }

    public long getUserObtainDiamond() {
        return prefs.getLong("user_obtain_diamond", 0);
    }

}
