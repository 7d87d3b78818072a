/*
 * Answers a tap on the locked weaponry button with a short toast. The message text is fixed in
 * code rather than read from resources.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;
import android.widget.Toast;

class WeaponLockedToastListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    WeaponLockedToastListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(game.getActivity(), "Weaponry will be open after level 5", Toast.LENGTH_SHORT).show();
    }
}
