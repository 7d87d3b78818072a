/*
 * Next button of the same dialog. It dismisses the dialog and, when hosted by an AndroidLauncher,
 * plays the click sound and resumes in launch mode 2, where the close button uses 0.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

class FirstWeaponNextClickListener implements View.OnClickListener {
    final StoryFragment fragment;
    final androidx.appcompat.app.AlertDialog dialog;

    FirstWeaponNextClickListener(StoryFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so a detached fragment still loses the dialog even though nothing
        // is resumed.
        dialog.dismiss();
        Activity activity = fragment.getActivity();
        if(activity instanceof AndroidLauncher)
        {
            AppUtils.playClickSound(fragment.getActivity());
            ((AndroidLauncher)activity).resumeWithLaunchMode(2);
        }
    }
}
