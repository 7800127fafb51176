package zd;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int ATTENTION_BUTTON = R.id.ATTENTION_BUTTON;
    public static final int CONTENT_LAYOUT = R.id.CONTENT_LAYOUT;
    public static final int LOADING_VIEW = R.id.LOADING_VIEW;
    public static final int b09 = R.id.b09;
    public static final int filter_header_container = R.id.filter_header_container;
    public static final int filter_icon = R.id.filter_icon;
    public static final int filter_title = R.id.filter_title;
    public static final int follow_button = R.id.follow_button;
    public static final int m8f = R.id.m8f;
    public static final int m93 = R.id.m93;
    public static final int m9d = R.id.m9d;
    public static final int m9g = R.id.m9g;
    public static final int m9h = R.id.m9h;
    public static final int m9j = R.id.m9j;
    public static final int m9n = R.id.m9n;
    public static final int m9q = R.id.m9q;
    public static final int m9v = R.id.m9v;
    public static final int m9y = R.id.m9y;
    public static final int m9z = R.id.m9z;
    public static final int match_content = R.id.match_content;
    public static final int mf0 = R.id.mf0;
    public static final int mf4 = R.id.mf4;
    public static final int mf6 = R.id.mf6;
    public static final int mfe = R.id.mfe;
    public static final int mfl = R.id.mfl;
    public static final int mfm = R.id.mfm;
    public static final int mfo = R.id.mfo;
    public static final int mfp = R.id.mfp;
    public static final int mfr = R.id.mfr;
    public static final int mfs = R.id.mfs;
    public static final int mi1 = R.id.mi1;
    public static final int mi2 = R.id.mi2;
    public static final int mi9 = R.id.mi9;
    public static final int mii = R.id.mii;
    public static final int placeholderView = R.id.placeholderView;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int re1 = R.id.re1;
    public static final int re3 = R.id.re3;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int rej = R.id.rej;
    public static final int rmg = R.id.rmg;
    public static final int rmq = R.id.rmq;
    public static final int sidebar = R.id.sidebar;
    public static final int smart_refresh_layout = R.id.smart_refresh_layout;
    public static final int sport_tab = R.id.sport_tab;
    public static final int tv_called_operation1 = R.id.tv_called_operation1;
    public static final int tv_called_operation2 = R.id.tv_called_operation2;
    public static final int tv_cup_name = R.id.tv_cup_name;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_h_g = R.id.tv_h_g;
    public static final int tv_left_team = R.id.tv_left_team;
    public static final int tv_right_team = R.id.tv_right_team;
    public static final int tv_score = R.id.tv_score;
    public static final int tv_yapan_away = R.id.tv_yapan_away;
    public static final int tv_yapan_center = R.id.tv_yapan_center;
    public static final int tv_yapan_home = R.id.tv_yapan_home;
    public static final int tv_yapan_rq = R.id.tv_yapan_rq;
    public static final int y8 = R.id.y8;
    public static final int y9 = R.id.y9;
    public static final int yc = R.id.yc;
    public static final int ye = R.id.ye;
    public static final int yf = R.id.yf;
    public static final int zhi_lv = R.id.zhi_lv;
}
