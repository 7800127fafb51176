package w8;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int j = R.drawable.j;
    public static final int r4 = R.drawable.r4;
}
