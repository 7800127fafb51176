package uc;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int fragment_match_list = R.layout.fragment_match_list;
    public static final int layout_new_header = R.layout.layout_new_header;
    public static final int to = R.layout.to;
    public static final int tt = R.layout.tt;
    public static final int y8 = R.layout.y8;
    public static final int ye = R.layout.ye;
    public static final int yf = R.layout.yf;
    public static final int yk = R.layout.yk;
    public static final int ym = R.layout.ym;
    public static final int yw = R.layout.yw;
    public static final int yx = R.layout.yx;
}
