/*
 * Plays a ball's bubble pop sound; BallSprite.blast posts it through runOnUiThread.
 */
package com.cyretor.fauji_game.GamePackage;

class BallBlastRunnable implements Runnable {
    final BallSprite ball;

    BallBlastRunnable(BallSprite ball) {
        this.ball = ball;
    }

    public void run() {
        this.ball.soundPlayer.playBubblePop();
    }
}
