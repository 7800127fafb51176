package res;

import com.lorleno.sports.R;

/**
 * Colour ids, each the R field of the same name, so the callers keep this class.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int color_181920 = R.color.color_181920;
    public static final int grey_f7 = R.color.grey_f7;
    public static final int white = R.color.white;
}
