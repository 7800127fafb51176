package uc;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_12 = R.dimen.dp_12;
    public static final int dp_4 = R.dimen.dp_4;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_56 = R.dimen.dp_56;
}
