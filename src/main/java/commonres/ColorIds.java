package commonres;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int color_505B71 = R.color.color_505B71;
    public static final int color_66ffffff = R.color.color_66ffffff;
    public static final int color_9BA7BD = R.color.color_9BA7BD;
    public static final int color_ccffffff = R.color.color_ccffffff;
}
