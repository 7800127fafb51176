package res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes3 {

    private DrawableRes3() {
    }

    public static final int b3 = R.drawable.b3;
    public static final int bg = R.drawable.bg;
    public static final int bq = R.drawable.bq;
    public static final int bz = R.drawable.bz;
    public static final int c5 = R.drawable.c5;
    public static final int c7 = R.drawable.c7;
    public static final int e3 = R.drawable.e3;
    public static final int eg = R.drawable.eg;
    public static final int ej = R.drawable.ej;
    public static final int header_football_bg = R.drawable.header_football_bg;
    public static final int ic_live_anim = R.drawable.ic_live_anim;
    public static final int ic_live_video = R.drawable.ic_live_video;
}
