package res;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_200 = R.dimen.dp_200;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_4 = R.dimen.dp_4;
    public static final int dp_40 = R.dimen.dp_40;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_8 = R.dimen.dp_8;
    public static final int dp_96 = R.dimen.dp_96;
    public static final int sp_12 = R.dimen.sp_12;
}
