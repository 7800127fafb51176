package res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int f5 = R.drawable.f5;
    public static final int fd = R.drawable.fd;
    public static final int fk = R.drawable.fk;
    public static final int fs = R.drawable.fs;
    public static final int fy = R.drawable.fy;
    public static final int ic_like_plus_one = R.drawable.ic_like_plus_one;
    public static final int lo = R.drawable.lo;
    public static final int r0e = R.drawable.r0e;
    public static final int r4d = R.drawable.r4d;
    public static final int r6r = R.drawable.r6r;
    public static final int rpa = R.drawable.rpa;
    public static final int rpc = R.drawable.rpc;
    public static final int rpx = R.drawable.rpx;
    public static final int rss = R.drawable.rss;
    public static final int rt5 = R.drawable.rt5;
    public static final int rt7 = R.drawable.rt7;
    public static final int rtd = R.drawable.rtd;
    public static final int rtl = R.drawable.rtl;
    public static final int rts = R.drawable.rts;
    public static final int rty = R.drawable.rty;
}
