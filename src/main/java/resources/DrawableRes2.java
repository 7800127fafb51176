package resources;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int pushPopupBackground = R.drawable.pushPopupBackground;
    public static final int rgd = R.drawable.rgd;
    public static final int rgg = R.drawable.rgg;
}
