package app.res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class AppDrawables {

    private AppDrawables() {
    }

    public static final int ic_input_right = R.drawable.ic_input_right;
    public static final int ic_toast_warning = R.drawable.ic_toast_warning;
}
