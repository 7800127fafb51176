package windowutil;

import android.content.Context;
import android.view.WindowManager;

import display.DensityUtils;

/**
 * Sizes for an overlay window (com.lorleno.sports.window.FloatView) under the name its caller uses:
 * the same as {@link DensityUtils}, plus the window manager that adds the window.
 */
public class WindowHelper extends DensityUtils {

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
