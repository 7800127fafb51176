package zd;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int ub = R.string.ub;
    public static final int ug = R.string.ug;
}
