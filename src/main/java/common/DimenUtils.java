package common;

import display.DensityUtils;

/**
 * dp to pixels with the application's display, under the name the analysis tables use (see
 * {@link DensityUtils}).
 */
public class DimenUtils extends DensityUtils {

    public static int toPx(float dp) {
        return dp2px(dp);
    }
}
