package w8;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int j = R.drawable.j;
    public static final int r4 = R.drawable.r4;
}
