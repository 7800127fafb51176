package app.res;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class Colors {

    private Colors() {
    }

    public static final int colo_67B6FF = R.color.colo_67B6FF;
    public static final int color_ff3683FF = R.color.color_ff3683FF;
    public static final int grey_99 = R.color.grey_99;
    public static final int skin_2c2a29_e6ffffff = R.color.skin_2c2a29_e6ffffff;
    public static final int skin_a8a6a3_66ffffff = R.color.skin_a8a6a3_66ffffff;
    public static final int skin_new_text_2c2a29_e6ffffff = R.color.skin_new_text_2c2a29_e6ffffff;
}
