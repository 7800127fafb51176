/*
 * Callbacks for a pull gesture: pull state, state changes with direction, and reset, each passed a
 * shadow view.
 */
package app.callback2;

import android.view.View;

public interface PullStateListener {
    void onPull(boolean isPull, int state, View shadowView);

    void onStateChanged(int state, boolean goingUp, View shadowView);

    void onReset(View shadowView);
}
