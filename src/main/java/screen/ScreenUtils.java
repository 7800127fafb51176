package screen;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import display.DensityUtils;

/**
 * Screen and status bar sizes (see {@link DensityUtils}; the forms without a context use the
 * application's display) and the status bar set-ups that full-screen pages apply.
 */
public class ScreenUtils extends DensityUtils {

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getWidth() {
        return getScreenWidth(null);
    }

    public static int getHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** Lays the page out under a transparent status bar. */
    public static void applyImmersive(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Light status bar text, for pages with a dark (video) background. */
    public static void applyStatusBarStyle(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Moves the view's content down by the status bar height. */
    public static void applyTopPadding(View view, int statusBarHeight) {
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
