package res;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class Ids {

    private Ids() {
    }

    public static final int btn_share = R.id.btn_share;
    public static final int btn_withdraw = R.id.btn_withdraw;
    public static final int emptyActionButton = R.id.emptyActionButton;
    public static final int emptyContainer = R.id.emptyContainer;
    public static final int et_home_search = R.id.et_home_search;
    public static final int fl_item_layout = R.id.fl_item_layout;
    public static final int fl_item_un_click = R.id.fl_item_un_click;
    public static final int fl_write_to_toggle = R.id.fl_write_to_toggle;
    public static final int helpIcon = R.id.helpIcon;
    public static final int item_match_date = R.id.item_match_date;
    public static final int iv_away_injury = R.id.iv_away_injury;
    public static final int iv_expand_indicator = R.id.iv_expand_indicator;
    public static final int iv_guest = R.id.iv_guest;
    public static final int iv_guest_icon = R.id.iv_guest_icon;
    public static final int iv_home_search_clear = R.id.iv_home_search_clear;
    public static final int iv_host = R.id.iv_host;
    public static final int iv_host_icon = R.id.iv_host_icon;
    public static final int iv_host_injury = R.id.iv_host_injury;
    public static final int iv_item_icon = R.id.iv_item_icon;
    public static final int iv_time = R.id.iv_time;
    public static final int iv_time2 = R.id.iv_time2;
    public static final int league_icon = R.id.league_icon;
    public static final int ll_alipay = R.id.ll_alipay;
    public static final int ll_bank_card = R.id.ll_bank_card;
    public static final int ll_consumer_purse = R.id.ll_consumer_purse;
    public static final int lv_guest_events = R.id.lv_guest_events;
    public static final int lv_host_events = R.id.lv_host_events;
    public static final int lv_main = R.id.lv_main;
    public static final int materialAuthor = R.id.materialAuthor;
    public static final int placeholderView = R.id.placeholderView;
    public static final int placeholder_view = R.id.placeholder_view;
    public static final int publishIcon = R.id.publishIcon;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int score_event_layout = R.id.score_event_layout;
    public static final int score_foot_top_view = R.id.score_foot_top_view;
    public static final int score_had_start_view = R.id.score_had_start_view;
    public static final int score_model_item_data_view = R.id.score_model_item_data_view;
    public static final int score_not_start_view = R.id.score_not_start_view;
    public static final int tabLayout = R.id.tabLayout;
    public static final int title_bar = R.id.title_bar;
    public static final int toolbar = R.id.toolbar;
    public static final int tv = R.id.tv;
    public static final int tv_already_withdrawn = R.id.tv_already_withdrawn;
    public static final int tv_balance = R.id.tv_balance;
    public static final int tv_barrage_rules = R.id.tv_barrage_rules;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_guest_name = R.id.tv_guest_name;
    public static final int tv_guest_number = R.id.tv_guest_number;
    public static final int tv_guest_position = R.id.tv_guest_position;
    public static final int tv_guest_team_name = R.id.tv_guest_team_name;
    public static final int tv_guest_time = R.id.tv_guest_time;
    public static final int tv_home_search_cancel = R.id.tv_home_search_cancel;
    public static final int tv_host_name = R.id.tv_host_name;
    public static final int tv_host_number = R.id.tv_host_number;
    public static final int tv_host_position = R.id.tv_host_position;
    public static final int tv_host_team_name = R.id.tv_host_team_name;
    public static final int tv_host_time = R.id.tv_host_time;
    public static final int tv_invite_count = R.id.tv_invite_count;
    public static final int tv_item_count = R.id.tv_item_count;
    public static final int tv_item_name = R.id.tv_item_name;
    public static final int tv_item_title = R.id.tv_item_title;
    public static final int tv_livesearch_anchor_list_follow = R.id.tv_livesearch_anchor_list_follow;
    public static final int tv_match = R.id.tv_match;
    public static final int tv_match_group_title = R.id.tv_match_group_title;
    public static final int tv_match_name = R.id.tv_match_name;
    public static final int tv_match_time = R.id.tv_match_time;
    public static final int tv_matchname = R.id.tv_matchname;
    public static final int tv_result = R.id.tv_result;
    public static final int tv_result_0 = R.id.tv_result_0;
    public static final int tv_result_1 = R.id.tv_result_1;
    public static final int tv_result_3 = R.id.tv_result_3;
    public static final int tv_rule_explain = R.id.tv_rule_explain;
    public static final int tv_total_commission = R.id.tv_total_commission;
    public static final int tv_type = R.id.tv_type;
    public static final int tv_value = R.id.tv_value;
    public static final int tv_vs = R.id.tv_vs;
    public static final int tv_withdraw_method = R.id.tv_withdraw_method;
    public static final int tv_withdrawable_label = R.id.tv_withdrawable_label;
    public static final int v_line = R.id.v_line;
    public static final int v_line_bot = R.id.v_line_bot;
    public static final int vp = R.id.vp;
}
