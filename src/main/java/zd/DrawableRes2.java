package zd;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int ic_filter_all = R.drawable.ic_filter_all;
    public static final int ic_filter_hot = R.drawable.ic_filter_hot;
    public static final int m0 = R.drawable.m0;
    public static final int m8 = R.drawable.m8;
    public static final int m9 = R.drawable.m9;
    public static final int mb = R.drawable.mb;
    public static final int mc = R.drawable.mc;
    public static final int me = R.drawable.me;
    public static final int mf = R.drawable.mf;
    public static final int mi = R.drawable.mi;
    public static final int mm = R.drawable.mm;
    public static final int mw = R.drawable.mw;
    public static final int mx = R.drawable.mx;
}
