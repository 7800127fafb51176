package w8;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int footer_arrow = R.drawable.footer_arrow;
    public static final int header_arrow = R.drawable.header_arrow;
    public static final int header_progress = R.drawable.header_progress;
    public static final int j = R.drawable.j;
    public static final int r4 = R.drawable.r4;
}
