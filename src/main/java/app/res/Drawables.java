package app.res;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int m3g = R.drawable.m3g;
    public static final int m3z = R.drawable.m3z;
}
