package res;

import com.lorleno.sports.R;

/**
 * Dimension ids, each the R field of the same name, so the callers keep this class.
 */
public final class DimenRes2 {

    private DimenRes2() {
    }

    public static final int dp_40 = R.dimen.dp_40;
}
