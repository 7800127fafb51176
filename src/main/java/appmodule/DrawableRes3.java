package appmodule;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes3 {

    private DrawableRes3() {
    }

    public static final int bx = R.drawable.bx;
    public static final int wh = R.drawable.wh;
}
