package com.lorleno.sports.common.manager.levitation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import app.core.prefs.MmkvUtils;

/**
 * The floating (picture-in-picture) video window over other screens: the overlay permission it
 * needs, the user's switch for it (SP_FLOAT_WINDOW_SWITCH, on by default), and the window that is
 * showing, if any.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private WindowManager windowManager;
    private View floatView;
    private boolean playing;
    private boolean muted;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean hasOverlayPermission(Context context) {
        return hasPermission(context);
    }

    /** Opens the system page where the user allows drawing over other apps. */
    public void requestPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void requestOverlayPermission(Activity activity) {
        requestPermission(activity);
    }

    public void openSettings(Context context) {
        requestPermission(context);
    }

    /** Whether a screen may leave its video playing in the floating window. */
    public boolean canShow(Context context) {
        return MmkvUtils.getBoolean("SP_FLOAT_WINDOW_SWITCH", true) && hasPermission(context);
    }

    public boolean canFloat(Context context) {
        return canShow(context);
    }

    public boolean isShowing() {
        return floatView != null && floatView.isAttachedToWindow();
    }

    public boolean isFloatWindowShowing() {
        return isShowing();
    }

    public boolean isPlaying() {
        return isShowing() && playing;
    }

    public boolean isMuted() {
        return muted;
    }

    public void hide() {
        if (windowManager != null && isShowing()) {
            windowManager.removeViewImmediate(floatView);
        }
    }

    public void hideFloatWindow() {
        hide();
    }

    public void releaseFloatWindow() {
        hide();
        floatView = null;
        windowManager = null;
        playing = false;
    }
}
