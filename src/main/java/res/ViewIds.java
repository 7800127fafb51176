package res;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int content_view = R.id.content_view;
    public static final int fl_bottom = R.id.fl_bottom;
    public static final int fl_header = R.id.fl_header;
    public static final int fl_title_bar = R.id.fl_title_bar;
    public static final int follow_toggle = R.id.follow_toggle;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_collapsed_logo = R.id.iv_collapsed_logo;
    public static final int iv_follow = R.id.iv_follow;
    public static final int iv_logo = R.id.iv_logo;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int tab_layout = R.id.tab_layout;
    public static final int tv_country = R.id.tv_country;
    public static final int tv_establish_date = R.id.tv_establish_date;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_tournament_rank = R.id.tv_tournament_rank;
    public static final int tv_world_rank = R.id.tv_world_rank;
    public static final int view_pager = R.id.view_pager;
    public static final int web_view = R.id.web_view;
}
