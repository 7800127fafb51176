package baseres;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class BaseColorRes {

    private BaseColorRes() {
    }

    public static final int color_181920 = R.color.color_181920;
    public static final int transparent = R.color.transparent;
}
