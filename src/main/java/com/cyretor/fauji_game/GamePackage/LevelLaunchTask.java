/*
 * Runs on the UI thread after the loading screen. An online screen starts the dual game with the
 * intent's extras passed through as they are. Otherwise it starts the chosen level, putting only
 * its number into a new bundle under clicked_level.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Bundle;

import com.cyretor.fauji_game.GameNavigator;

class LevelLaunchTask
        implements Runnable {
    LevelLaunchTask(LoadingScreenTask loadingScreenTask) {
        this.task = loadingScreenTask;
    }

    final LoadingScreenTask task;

    @Override
    public void run() {
        if (task.screen.isOnline) {
            Bundle extras = task.screen.getIntent().getExtras();
            GameNavigator.startDualGame(task.screen, extras);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("clicked_level", task.screen.level);
            GameNavigator.startLevel(task.screen, bundle);
        }
    }
}
