package w8;

import com.lorleno.sports.R;

/**
 * Colour ids, each the R field of the same name, so the callers keep this class.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int black = R.color.black;
}
