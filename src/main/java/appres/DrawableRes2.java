package appres;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int rh = R.drawable.rh;
    public static final int rk = R.drawable.rk;
}
