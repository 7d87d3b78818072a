package com.cyretor.fauji_game.GamePackage;

/**
 * Sets the view's arrowIndex back to 0. It holds the view directly, not a poster.
 */
class DuelArrowIndexResetTask
        implements Runnable {
    DuelArrowIndexResetTask(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;

    /**
     * Unlike the delayed tasks, this clears the arrow index as soon as it runs.
     */
    @Override
    public void run() {
        view.arrowIndex = 0;
    }
}
