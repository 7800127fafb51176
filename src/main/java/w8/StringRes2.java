package w8;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringRes2 {

    private StringRes2() {
    }

    public static final int empty_url = R.string.empty_url;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int web_load_error = R.string.web_load_error;
}
