package resources;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int pushPopupBackground = R.drawable.pushPopupBackground;
    public static final int rgd = R.drawable.rgd;
    public static final int rgg = R.drawable.rgg;
}
