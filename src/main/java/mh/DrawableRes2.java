package mh;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int a6 = R.drawable.a6;
    public static final int bg_follow_normal = R.drawable.bg_follow_normal;
    public static final int bg_follow_selected = R.drawable.bg_follow_selected;
    public static final int bg_league_cs = R.drawable.bg_league_cs;
    public static final int bg_league_dota = R.drawable.bg_league_dota;
    public static final int bg_league_kog = R.drawable.bg_league_kog;
    public static final int bg_league_lol = R.drawable.bg_league_lol;
    public static final int tabIndicatorGradient = R.drawable.tabIndicatorGradient;
    public static final int tabIndicatorUnselected = R.drawable.tabIndicatorUnselected;
}
