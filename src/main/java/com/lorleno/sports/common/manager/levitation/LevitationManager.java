package com.lorleno.sports.common.manager.levitation;

import android.view.View;
import android.view.WindowManager;

/**
 * The floating (levitation) window shown over other screens; hide removes it from the window
 * manager that shows it.
 */
public class LevitationManager {

    private static final LevitationManager INSTANCE = new LevitationManager();

    private WindowManager windowManager;
    private View floatView;

    public static LevitationManager getInstance() {
        return INSTANCE;
    }

    public void hide() {
        if (windowManager != null && floatView != null && floatView.isAttachedToWindow()) {
            windowManager.removeViewImmediate(floatView);
        }
        floatView = null;
        windowManager = null;
    }
}
