package res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int bg = R.drawable.bg;
    public static final int bg_cs_bottom = R.drawable.bg_cs_bottom;
    public static final int bg_cs_header = R.drawable.bg_cs_header;
    public static final int bg_dota_bottom = R.drawable.bg_dota_bottom;
    public static final int bg_dota_header = R.drawable.bg_dota_header;
    public static final int bg_kog_bottom = R.drawable.bg_kog_bottom;
    public static final int bg_kog_header = R.drawable.bg_kog_header;
    public static final int bg_lol_bottom = R.drawable.bg_lol_bottom;
    public static final int bg_lol_header = R.drawable.bg_lol_header;
    public static final int bg_tab_expanded = R.drawable.bg_tab_expanded;
    public static final int ic_animation = R.drawable.ic_animation;
    public static final int ic_back_dark = R.drawable.ic_back_dark;
    public static final int ic_back_white = R.drawable.ic_back_white;
    public static final int ic_followed = R.drawable.ic_followed;
    public static final int ic_info_full_name = R.drawable.ic_info_full_name;
    public static final int ic_info_player_age = R.drawable.ic_info_player_age;
    public static final int ic_info_region = R.drawable.ic_info_region;
    public static final int ic_info_total_earnings = R.drawable.ic_info_total_earnings;
    public static final int ic_live = R.drawable.ic_live;
    public static final int ic_live_animation = R.drawable.ic_live_animation;
    public static final int ic_live_video = R.drawable.ic_live_video;
    public static final int ic_player_default = R.drawable.ic_player_default;
    public static final int ic_unfollowed = R.drawable.ic_unfollowed;
    public static final int ic_vote_away = R.drawable.ic_vote_away;
    public static final int ic_vote_away_selected = R.drawable.ic_vote_away_selected;
    public static final int ic_vote_host = R.drawable.ic_vote_host;
    public static final int ic_vote_host_selected = R.drawable.ic_vote_host_selected;
    public static final int indicator_expanded = R.drawable.indicator_expanded;
}
