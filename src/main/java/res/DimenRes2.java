package res;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class DimenRes2 {

    private DimenRes2() {
    }

    public static final int dp_40 = R.dimen.dp_40;
}
