package app.res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int ic_result_fail = R.drawable.ic_result_fail;
    public static final int ic_result_success = R.drawable.ic_result_success;
}
