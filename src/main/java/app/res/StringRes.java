package app.res;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int empty_attention = R.string.empty_attention;
}
