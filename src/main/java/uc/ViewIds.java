package uc;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int ax = R.id.ax;
    public static final int ex = R.id.ex;
    public static final int r39 = R.id.r39;
    public static final int rj1 = R.id.rj1;
    public static final int rqn = R.id.rqn;
    public static final int rqu = R.id.rqu;
}
