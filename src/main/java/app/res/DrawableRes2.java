package app.res;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int ic_result_fail = R.drawable.ic_result_fail;
    public static final int ic_result_success = R.drawable.ic_result_success;
}
