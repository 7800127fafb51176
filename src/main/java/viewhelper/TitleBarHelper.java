package viewhelper;

import android.view.View;
import android.widget.TextView;

import res.IdRes2;

/**
 * Shows a page's title in its title bar: in the bar itself when it is a TextView, else in the
 * bar's tv_title.
 */
public final class TitleBarHelper {
    private TitleBarHelper() {
    }

    public static void bind(View titleBar, String title) {
        View view = titleBar == null || titleBar instanceof TextView ? titleBar : titleBar.findViewById(IdRes2.tv_title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }
}
