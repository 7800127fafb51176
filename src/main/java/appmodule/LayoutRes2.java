package appmodule;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int r7e = R.layout.r7e;
    public static final int rdz = R.layout.rdz;
    public static final int rk4 = R.layout.rk4;
}
