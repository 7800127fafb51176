/*
 * Stand-in for NewbieGuide's OnGuideChangedListener (not served): onShowed(controller) when the
 * guide shows, onRemoved(controller) when it is taken away.
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
