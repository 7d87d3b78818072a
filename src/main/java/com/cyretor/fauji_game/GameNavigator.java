/*
 * Static helpers that start the game's activities from any Activity: the main screen, the online
 * loading screen, the two game screens and the libGDX launcher. Each helper builds an explicit
 * Intent and sets FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK, so the new activity
 * replaces the whole existing task. Most of them also copy a caller's Bundle into the intent's
 * extras. The helpers keep no state and can be called in any order.
 */
package com.cyretor.fauji_game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.Activities.OnlineGameLoadingScreen;
import com.cyretor.fauji_game.GamePackage.NewDualGameActivity;
import com.cyretor.fauji_game.GamePackage.NewGameActivity;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

public class GameNavigator {
    public static void goToMainActivity(Activity activity) {
        Intent intent=new Intent(activity,MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; without it the earlier screens
        // would stay on the back stack and Back would return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }


    public static void goToOnlineGameLoading(Activity activity, Bundle bundle) {
        Intent intent=new Intent(activity, OnlineGameLoadingScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // putExtras copies the bundle's entries into the intent's extras, so later changes to the
        // bundle do not reach the started activity.
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

    /**
     * Builds the same intent as goToMainActivity, so choosing one or the other changes nothing at
     * runtime.
     */
    public static void returnToMainActivity(Activity activity) {
        Intent intent=new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void startDualGame(Activity activity, Bundle bundle) {
        Intent intent=new Intent(activity, NewDualGameActivity.class);
        intent.putExtras(bundle);//passing our bundle to the activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Starts the offline level game; the bundle carries the level under "clicked_level", or
     * "start_end_less" for the endless mode.
     */
    public static void startLevel(Activity activity, Bundle bundle) {
        Intent intent=new Intent(activity, NewGameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Starts the libGDX host activity, which gets the bundle's entries as its launch extras.
     */
    public static void startAndroidLauncher(Activity activity, Bundle bundle) {
        Intent intent=new Intent(activity, AndroidLauncher.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Unlike the other two MainActivity helpers, this one forwards extras to MainActivity.
     */
    public static void startMainActivityWithExtras(Activity activity, Bundle bundle) {
        Intent intent=new Intent(activity,MainActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
