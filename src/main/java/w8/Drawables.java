package w8;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int rnd = R.drawable.rnd;
}
