package com.cyretor.fauji_game.GamePackage;

class ImmediateScrollResetTask
        implements Runnable {
    ImmediateScrollResetTask(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;

    /**
     * Unlike the delayed tasks, this clears the scroll offset as soon as it runs.
     */
    @Override
    public void run() {
        view.arrowIndex = 0;
    }
}
