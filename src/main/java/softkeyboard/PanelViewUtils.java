package softkeyboard;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a keyboard panel's height.
 */
public class PanelViewUtils {

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
