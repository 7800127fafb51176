package app.res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int m3g = R.drawable.m3g;
    public static final int m3z = R.drawable.m3z;
}
