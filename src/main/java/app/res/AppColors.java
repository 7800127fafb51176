package app.res;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class AppColors {

    private AppColors() {
    }

    public static final int color_6969f1 = R.color.color_6969f1;
    public static final int color_a5a5a5 = R.color.color_a5a5a5;
    public static final int color_ff5d5d = R.color.color_ff5d5d;
}
