package zd;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int ic_filter_all = R.drawable.ic_filter_all;
    public static final int ic_filter_hot = R.drawable.ic_filter_hot;
}
