package mh;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int color_skin_main_secondary = R.color.color_skin_main_secondary;
    public static final int skin_67B6FF_A4D3FF = R.color.skin_67B6FF_A4D3FF;
    public static final int skin_9BA7BD_66FFFFFF = R.color.skin_9BA7BD_66FFFFFF;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
