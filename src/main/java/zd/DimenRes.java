package zd;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_8 = R.dimen.dp_8;
}
