package uc;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int bg_appoint = R.drawable.bg_appoint;
    public static final int bg_appointed = R.drawable.bg_appointed;
    public static final int m8 = R.drawable.m8;
    public static final int mb = R.drawable.mb;
    public static final int mf = R.drawable.mf;
    public static final int rc9 = R.drawable.rc9;
    public static final int rcc = R.drawable.rcc;
    public static final int rg0 = R.drawable.rg0;
    public static final int rgn = R.drawable.rgn;
    public static final int rgq = R.drawable.rgq;
    public static final int rgw = R.drawable.rgw;
    public static final int rgz = R.drawable.rgz;
    public static final int ri7 = R.drawable.ri7;
    public static final int ris = R.drawable.ris;
    public static final int ruu = R.drawable.ruu;
    public static final int ruv = R.drawable.ruv;
    public static final int zq = R.drawable.zq;
}
