package mh;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int act_center_entry = R.id.act_center_entry;
    public static final int back = R.id.back;
    public static final int cs_advanced_count = R.id.cs_advanced_count;
    public static final int cs_advanced_entry = R.id.cs_advanced_entry;
    public static final int cs_push_count = R.id.cs_push_count;
    public static final int cs_push_divider = R.id.cs_push_divider;
    public static final int cs_push_entry = R.id.cs_push_entry;
    public static final int cs_push_row = R.id.cs_push_row;
    public static final int dota_advanced_count = R.id.dota_advanced_count;
    public static final int dota_advanced_entry = R.id.dota_advanced_entry;
    public static final int dota_push_count = R.id.dota_push_count;
    public static final int dota_push_divider = R.id.dota_push_divider;
    public static final int dota_push_entry = R.id.dota_push_entry;
    public static final int dota_push_row = R.id.dota_push_row;
    public static final int excelPanel = R.id.excelPanel;
    public static final int kog_advanced_count = R.id.kog_advanced_count;
    public static final int kog_advanced_entry = R.id.kog_advanced_entry;
    public static final int kog_push_count = R.id.kog_push_count;
    public static final int kog_push_divider = R.id.kog_push_divider;
    public static final int kog_push_entry = R.id.kog_push_entry;
    public static final int kog_push_row = R.id.kog_push_row;
    public static final int layout_mode = R.id.layout_mode;
    public static final int layout_mode_entry = R.id.layout_mode_entry;
    public static final int league_background = R.id.league_background;
    public static final int league_city = R.id.league_city;
    public static final int league_follow = R.id.league_follow;
    public static final int league_follow_icon = R.id.league_follow_icon;
    public static final int league_follow_text = R.id.league_follow_text;
    public static final int league_logo = R.id.league_logo;
    public static final int league_name = R.id.league_name;
    public static final int league_price_pool = R.id.league_price_pool;
    public static final int league_tab_layout = R.id.league_tab_layout;
    public static final int league_time = R.id.league_time;
    public static final int league_view_pager = R.id.league_view_pager;
    public static final int lol_advanced_count = R.id.lol_advanced_count;
    public static final int lol_advanced_entry = R.id.lol_advanced_entry;
    public static final int lol_push_count = R.id.lol_push_count;
    public static final int lol_push_divider = R.id.lol_push_divider;
    public static final int lol_push_entry = R.id.lol_push_entry;
    public static final int lol_push_row = R.id.lol_push_row;
    public static final int placeholderView = R.id.placeholderView;
    public static final int pointsLabel = R.id.pointsLabel;
    public static final int pointsTab = R.id.pointsTab;
    public static final int push_count = R.id.push_count;
    public static final int push_count_entry = R.id.push_count_entry;
    public static final int q = R.id.q;
    public static final int rac = R.id.rac;
    public static final int rag = R.id.rag;
    public static final int rankingSelect = R.id.rankingSelect;
    public static final int rankingTabs = R.id.rankingTabs;
    public static final int rc0 = R.id.rc0;
    public static final int rc4 = R.id.rc4;
    public static final int rcr = R.id.rcr;
    public static final int rct = R.id.rct;
    public static final int rcw = R.id.rcw;
    public static final int remain_mode = R.id.remain_mode;
    public static final int remain_mode_entry = R.id.remain_mode_entry;
    public static final int rev = R.id.rev;
    public static final int rlp = R.id.rlp;
    public static final int rmd = R.id.rmd;
    public static final int rmj = R.id.rmj;
    public static final int rmk = R.id.rmk;
    public static final int rmy = R.id.rmy;
    public static final int rqu = R.id.rqu;
    public static final int rw1 = R.id.rw1;
    public static final int rw2 = R.id.rw2;
    public static final int rw6 = R.id.rw6;
    public static final int rw9 = R.id.rw9;
    public static final int rwa = R.id.rwa;
    public static final int rwb = R.id.rwb;
    public static final int rwc = R.id.rwc;
    public static final int rwi = R.id.rwi;
    public static final int rwl = R.id.rwl;
    public static final int rwp = R.id.rwp;
    public static final int score_card_check = R.id.score_card_check;
    public static final int selectedValue = R.id.selectedValue;
    public static final int sound_check = R.id.sound_check;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tiTab = R.id.tiTab;
    public static final int title_bar = R.id.title_bar;
    public static final int vh_type_one_entry = R.id.vh_type_one_entry;
    public static final int vh_type_two_entry = R.id.vh_type_two_entry;
    public static final int vibrate_check = R.id.vibrate_check;
    public static final int viewPager = R.id.viewPager;
    public static final int y1 = R.id.y1;
    public static final int y9 = R.id.y9;
    public static final int yc = R.id.yc;
    public static final int ye = R.id.ye;
    public static final int yf = R.id.yf;
}
