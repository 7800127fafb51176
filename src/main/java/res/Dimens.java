package res;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int sp_14 = R.dimen.sp_14;
}
