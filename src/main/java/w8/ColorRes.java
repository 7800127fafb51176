package w8;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int black = R.color.black;
    public static final int transparent = R.color.transparent;
}
