package ui;

import android.content.Context;
import android.os.PowerManager;

import app.AppContextHolder;

/**
 * Keeps the screen on while a live stream is watched: holds a screen wake lock (permission
 * android.permission.WAKE_LOCK) between setKeepScreenOn(true) and setKeepScreenOn(false).
 */
public class ScreenWakeManager {

    private static final ScreenWakeManager INSTANCE = new ScreenWakeManager();

    private PowerManager.WakeLock wakeLock;

    public static ScreenWakeManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public synchronized void setKeepScreenOn(boolean keepOn) {
        if (keepOn) {
            if (wakeLock == null) {
                PowerManager power = (PowerManager) AppContextHolder.getContext().getSystemService(Context.POWER_SERVICE);
                wakeLock = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "sports:live");
                wakeLock.setReferenceCounted(false);
            }
            wakeLock.acquire();
        } else if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
