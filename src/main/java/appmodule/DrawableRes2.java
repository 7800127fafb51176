package appmodule;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int ril = R.drawable.ril;
    public static final int rm3 = R.drawable.rm3;
    public static final int rmj = R.drawable.rmj;
    public static final int rmo = R.drawable.rmo;
    public static final int bx = R.drawable.bx;
    public static final int wh = R.drawable.wh;
}
