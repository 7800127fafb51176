package w8;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int photo_view = R.id.photo_view;
    public static final int rl_root = R.id.rl_root;
    public static final int tv_counter = R.id.tv_counter;
    public static final int tv_save = R.id.tv_save;
    public static final int view_pager = R.id.view_pager;
    public static final int g0 = R.id.g0;
    public static final int g4 = R.id.g4;
    public static final int g8 = R.id.g8;
    public static final int gf = R.id.gf;
    public static final int gm = R.id.gm;
    public static final int gr = R.id.gr;
    public static final int gw = R.id.gw;
    public static final int image = R.id.image;
    public static final int jv = R.id.jv;
    public static final int m1 = R.id.m1;
    public static final int m2 = R.id.m2;
    public static final int m9 = R.id.m9;
    public static final int mb = R.id.mb;
    public static final int mf = R.id.mf;
    public static final int mi = R.id.mi;
    public static final int mw = R.id.mw;
    public static final int p2 = R.id.p2;
    public static final int p9 = R.id.p9;
    public static final int pi = R.id.pi;
    public static final int quantity = R.id.quantity;
    public static final int top_view = R.id.top_view;
}
