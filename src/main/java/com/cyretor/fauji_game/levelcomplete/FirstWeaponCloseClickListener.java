/*
 * Close button of the dialog from StoryFragment.showWeaponDialog. It dismisses the dialog, then,
 * if the fragment's activity is an AndroidLauncher, plays the click sound and resumes the launcher
 * in launch mode 0.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

class FirstWeaponCloseClickListener implements View.OnClickListener {
    final StoryFragment fragment;
    final androidx.appcompat.app.AlertDialog dialog;

    FirstWeaponCloseClickListener(StoryFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the activity check, so the dialog closes even when the fragment is no
        // longer attached.
        dialog.dismiss();
        Activity activity = fragment.getActivity();
        if(activity instanceof AndroidLauncher)
        {
            AppUtils.playClickSound(fragment.getActivity());
            ((AndroidLauncher)activity).resumeWithLaunchMode(0);
        }
    }
}
