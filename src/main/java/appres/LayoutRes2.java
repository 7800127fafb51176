package appres;

import com.lorleno.sports.R;

/**
 * Layout ids, each the R field of the same name, so the callers keep this class.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int j5 = R.layout.j5;
    public static final int jk = R.layout.jk;
    public static final int jy = R.layout.jy;
}
