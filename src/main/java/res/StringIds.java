package res;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int NO_DATA = R.string.NO_DATA;
    public static final int TAB_COMPANY = R.string.TAB_COMPANY;
    public static final int TAB_LIST = R.string.TAB_LIST;
    public static final int bdan_title = R.string.bdan_title;
    public static final int cancel = R.string.cancel;
    public static final int cast_no_url = R.string.cast_no_url;
    public static final int chat_content_empty = R.string.chat_content_empty;
    public static final int chat_empty = R.string.chat_empty;
    public static final int company_select_limit = R.string.company_select_limit;
    public static final int company_tip_first = R.string.company_tip_first;
    public static final int company_tip_second = R.string.company_tip_second;
    public static final int company_tip_start = R.string.company_tip_start;
    public static final int default_league_name = R.string.default_league_name;
    public static final int distribution_title = R.string.distribution_title;
    public static final int empty_anchor = R.string.empty_anchor;
    public static final int empty_company_list = R.string.empty_company_list;
    public static final int empty_data = R.string.empty_data;
    public static final int enter_room_failed = R.string.enter_room_failed;
    public static final int eu = R.string.eu;
    public static final int exchanging = R.string.exchanging;
    public static final int goal_time_title = R.string.goal_time_title;
    public static final int goal_total_label = R.string.goal_total_label;
    public static final int im_status_connected = R.string.im_status_connected;
    public static final int im_status_connecting = R.string.im_status_connecting;
    public static final int im_status_disconnected = R.string.im_status_disconnected;
    public static final int im_status_error = R.string.im_status_error;
    public static final int load_failed = R.string.load_failed;
    public static final int match_not_started_tip = R.string.match_not_started_tip;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int no_data = R.string.no_data;
    public static final int no_live_url = R.string.no_live_url;
    public static final int no_video_live = R.string.no_video_live;
    public static final int no_video_source = R.string.no_video_source;
    public static final int p6 = R.string.p6;
    public static final int pa = R.string.pa;
    public static final int pushSettingTitle = R.string.pushSettingTitle;
    public static final int rn5 = R.string.rn5;
    public static final int rn6 = R.string.rn6;
    public static final int rn7 = R.string.rn7;
    public static final int rna = R.string.rna;
    public static final int rnl = R.string.rnl;
    public static final int rnp = R.string.rnp;
    public static final int rns = R.string.rns;
    public static final int room_not_ready = R.string.room_not_ready;
    public static final int select_live_source = R.string.select_live_source;
    public static final int settingChangedToast = R.string.settingChangedToast;
    public static final int setting_saved = R.string.setting_saved;
    public static final int setting_success = R.string.setting_success;
    public static final int share_data_empty = R.string.share_data_empty;
    public static final int sort_setting_changed = R.string.sort_setting_changed;
    public static final int status_blocked_hint = R.string.status_blocked_hint;
    public static final int status_blocked_hint_other = R.string.status_blocked_hint_other;
    public static final int tab_analysis = R.string.tab_analysis;
    public static final int tab_lineup = R.string.tab_lineup;
    public static final int tab_live_chat = R.string.tab_live_chat;
    public static final int tab_outs = R.string.tab_outs;
    public static final int tab_tips = R.string.tab_tips;
    public static final int time_interval_suffix = R.string.time_interval_suffix;
    public static final int title_appointment_anchor = R.string.title_appointment_anchor;
    public static final int title_live_anchor = R.string.title_live_anchor;
    public static final int today = R.string.today;
    public static final int tp = R.string.tp;
    public static final int ug = R.string.ug;
    public static final int un = R.string.un;
    public static final int uu = R.string.uu;
    public static final int uv = R.string.uv;
    public static final int win_prefix = R.string.win_prefix;
    public static final int wl = R.string.wl;
    public static final int xv = R.string.xv;
}
