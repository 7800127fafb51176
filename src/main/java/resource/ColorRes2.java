package resource;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes2 {

    private ColorRes2() {
    }

    public static final int skin_505B71_ccffffff = R.color.skin_505B71_ccffffff;
    public static final int skin_959db0_66ffffff = R.color.skin_959db0_66ffffff;
}
