package app.res;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_194 = R.dimen.dp_194;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_217 = R.dimen.dp_217;
    public static final int dp_30 = R.dimen.dp_30;
    public static final int dp_34 = R.dimen.dp_34;
    public static final int dp_38 = R.dimen.dp_38;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_50 = R.dimen.dp_50;
    public static final int dp_56 = R.dimen.dp_56;
    public static final int dp_76 = R.dimen.dp_76;
    public static final int dp_98 = R.dimen.dp_98;
    public static final int sp_12 = R.dimen.sp_12;
    public static final int sp_17 = R.dimen.sp_17;
}
