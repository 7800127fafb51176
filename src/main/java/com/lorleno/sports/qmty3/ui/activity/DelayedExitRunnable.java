/*
 * Runs after a delay and takes the match detail activity out of video mode, unless onPause has
 * already handed the video to the floating player.
 */
package com.lorleno.sports.qmty3.ui.activity;

class DelayedExitRunnable implements Runnable {
    final MatchDetailESportsActivity activity;

    DelayedExitRunnable(MatchDetailESportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.pipStarted) {
            this.activity.exitVideoMode();
        }
    }
}
