package res;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int color_181920 = R.color.color_181920;
    public static final int grey_f7 = R.color.grey_f7;
    public static final int white = R.color.white;
}
