package appres;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int j5 = R.layout.j5;
    public static final int jk = R.layout.jk;
    public static final int jy = R.layout.jy;
}
