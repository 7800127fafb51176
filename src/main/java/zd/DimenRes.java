package zd;

import com.lorleno.sports.R;

/**
 * Dimension ids, each the R field of the same name, so the callers keep this class.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_8 = R.dimen.dp_8;
}
