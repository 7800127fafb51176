package res;

import com.lorleno.sports.R;

/**
 * Dimension ids: each field is the R field of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int dp_0 = R.dimen.dp_0;
    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_100 = R.dimen.dp_100;
    public static final int dp_11 = R.dimen.dp_11;
    public static final int dp_110 = R.dimen.dp_110;
    public static final int dp_112 = R.dimen.dp_112;
    public static final int dp_116 = R.dimen.dp_116;
    public static final int dp_12 = R.dimen.dp_12;
    public static final int dp_13 = R.dimen.dp_13;
    public static final int dp_14 = R.dimen.dp_14;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_17 = R.dimen.dp_17;
    public static final int dp_170 = R.dimen.dp_170;
    public static final int dp_18 = R.dimen.dp_18;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_20 = R.dimen.dp_20;
    public static final int dp_217 = R.dimen.dp_217;
    public static final int dp_22 = R.dimen.dp_22;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_25 = R.dimen.dp_25;
    public static final int dp_28 = R.dimen.dp_28;
    public static final int dp_32 = R.dimen.dp_32;
    public static final int dp_33 = R.dimen.dp_33;
    public static final int dp_34 = R.dimen.dp_34;
    public static final int dp_36 = R.dimen.dp_36;
    public static final int dp_37 = R.dimen.dp_37;
    public static final int dp_4 = R.dimen.dp_4;
    public static final int dp_40 = R.dimen.dp_40;
    public static final int dp_42 = R.dimen.dp_42;
    public static final int dp_44 = R.dimen.dp_44;
    public static final int dp_46 = R.dimen.dp_46;
    public static final int dp_5 = R.dimen.dp_5;
    public static final int dp_51 = R.dimen.dp_51;
    public static final int dp_6 = R.dimen.dp_6;
    public static final int dp_60 = R.dimen.dp_60;
    public static final int dp_65 = R.dimen.dp_65;
    public static final int dp_68 = R.dimen.dp_68;
    public static final int dp_7 = R.dimen.dp_7;
    public static final int dp_8 = R.dimen.dp_8;
    public static final int dp_80 = R.dimen.dp_80;
    public static final int dp_82 = R.dimen.dp_82;
    public static final int dp_83 = R.dimen.dp_83;
    public static final int dp_85 = R.dimen.dp_85;
    public static final int dp_90 = R.dimen.dp_90;
    public static final int dp_92 = R.dimen.dp_92;
    public static final int dp_96 = R.dimen.dp_96;
    public static final int dp_m_2 = R.dimen.dp_m_2;
    public static final int dp_m_5 = R.dimen.dp_m_5;
    public static final int sp_14 = R.dimen.sp_14;
    public static final int sp_17 = R.dimen.sp_17;
    public static final int sp_26 = R.dimen.sp_26;
}
