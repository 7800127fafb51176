package w8;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int rnd = R.drawable.rnd;
}
