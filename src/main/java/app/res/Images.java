package app.res;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class Images {

    private Images() {
    }

    public static final int ru = R.drawable.ru;
    public static final int rv = R.drawable.rv;
}
