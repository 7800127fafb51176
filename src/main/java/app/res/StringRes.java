package app.res;

import com.lorleno.sports.R;

/**
 * String ids, each the R field of the same name, so the callers keep this class.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int empty_attention = R.string.empty_attention;
}
