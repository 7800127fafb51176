package app.res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class Images {

    private Images() {
    }

    public static final int ru = R.drawable.ru;
    public static final int rv = R.drawable.rv;
}
