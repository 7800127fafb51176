package appres;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringRes2 {

    private StringRes2() {
    }

    public static final int c1 = R.string.c1;
    public static final int cf = R.string.cf;
    public static final int cx = R.string.cx;
    public static final int ev = R.string.ev;
}
