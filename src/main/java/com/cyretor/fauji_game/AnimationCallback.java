package com.cyretor.fauji_game;

import android.view.animation.Animation;

/**
 * Listener of the pulse animation in AppUtils.startPulseAnimation; the pulse repeats by itself,
 * so nothing is done on any of its events.
 */
public class AnimationCallback implements Animation.AnimationListener {

    /**
     * An animation listener must implement all three callbacks, so each is left empty.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
