package panel;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helper of a full-screen keyboard panel layout: it holds the panel view that it serves, and
 * measures the soft keyboard so that a panel can take its height.
 */
public class PanelHelper {

    private final View panel;

    public PanelHelper(View panel) {
        this.panel = panel;
    }

    /** The soft keyboard's height in px: the part of the window below its visible frame (0 when hidden). */
    public static int getKeyboardHeight(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return Math.max(0, root.getHeight() - visible.bottom);
    }

    /** Gives the panel the keyboard's height while the keyboard shows, so it can take its place. */
    public static void syncPanelHeight(Activity activity, View panel) {
        int height = getKeyboardHeight(activity);
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        if (height > 0 && params != null && params.height != height) {
            params.height = height;
            panel.setLayoutParams(params);
        }
    }
}
