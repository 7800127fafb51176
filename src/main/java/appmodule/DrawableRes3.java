package appmodule;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class DrawableRes3 {

    private DrawableRes3() {
    }

    public static final int bx = R.drawable.bx;
    public static final int wh = R.drawable.wh;
}
