/*
 * Runs the launcher's UI reactions to game events posted as message codes. Code 0 shows the pause
 * dialog, 3 completes a level, 4 returns to MainActivity, 5 shows game over and 6 shows the story
 * overlay. Codes 3 and 6 first unlock the next level in preferences, and unknown codes are
 * ignored.
 */
package com.cyretor.fauji_game.LibGDXClass;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cyretor.fauji_game.Activities.MainActivity;

class LauncherHandler extends Handler {
    final AndroidLauncher launcher;

    LauncherHandler(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 0: {
                launcher.showPauseDialog(launcher);
                break;
            }

            case 3: {
                Log.e("dskfhjkffds"," level complete "+AndroidLauncher.currentLevel);
                // Unlocks the next level only when the saved level is at most the one just played:
                // saved 4 on level 4 becomes 5, while saved 7 on level 4 stays 7.
                if (launcher.saveData != null &&
                        launcher.saveData.getCurrentUserLevel() <= AndroidLauncher.currentLevel) {
                    launcher.saveData.setCurrentUserLevel(AndroidLauncher.currentLevel + 1);
                }
                launcher.showLevelCompleteFragment(launcher);
                break;
            }

            case 5: {
                launcher.showGameOverDialog(launcher);
                break;
            }

            case 4: {
                Intent i = new Intent(launcher, MainActivity.class);
                String TAG;
                // launchMode 2 opens the upgrade screen and 1 the store; any other value starts
                // MainActivity with no extra.
                if (launcher.launchMode == 2) {
                    TAG = "is_launch_upgrade";
                    i.putExtra(TAG, true);
                } else if (launcher.launchMode == 1) {
                    TAG = "is_launch_store";
                    i.putExtra(TAG, true);
                }
                launcher.startActivity(i);

                // finish() follows startActivity, so the game activity does not stay open behind
                // MainActivity.
                launcher.finish();
                break;
            }

            case 6: {
                Log.e("dskfhjkffds","FIFTH level complete "+AndroidLauncher.currentLevel);
                if (launcher.saveData != null &&
                        launcher.saveData.getCurrentUserLevel() <= AndroidLauncher.currentLevel) {
                    launcher.saveData.setCurrentUserLevel(AndroidLauncher.currentLevel + 1);
                }

                // After level 5 the selected gun is reset to gun 1; the story overlay is shown for
                // 5 whatever the level.
                if (AndroidLauncher.currentLevel == 5) {
                    launcher.loadGun(1);
                }
                launcher.showStoryFragment(5);
                break;
            }
        }
    }
}
