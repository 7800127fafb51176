package res;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int activity_following_list = R.layout.activity_following_list;
    public static final int activity_foot_r = R.layout.activity_foot_r;
    public static final int activity_help_feedback = R.layout.activity_help_feedback;
    public static final int activity_host_profile = R.layout.activity_host_profile;
    public static final int activity_live_search_result = R.layout.activity_live_search_result;
    public static final int football_detail_lineup_who = R.layout.football_detail_lineup_who;
    public static final int fragmentMaterialConsume = R.layout.fragmentMaterialConsume;
    public static final int fragmentMaterialList = R.layout.fragmentMaterialList;
    public static final int fragmentMaterialMatch = R.layout.fragmentMaterialMatch;
    public static final int fragment_web_nav2 = R.layout.fragment_web_nav2;
    public static final int layout_match_group_title = R.layout.layout_match_group_title;
    public static final int layout_score_had_start_item_new = R.layout.layout_score_had_start_item_new;
    public static final int layout_score_list_time_item = R.layout.layout_score_list_time_item;
    public static final int layout_score_not_start_item_new = R.layout.layout_score_not_start_item_new;
    public static final int layout_score_top_item = R.layout.layout_score_top_item;
    public static final int layout_soccer_list_league_item = R.layout.layout_soccer_list_league_item;
    public static final int match_detail__adapter_football_lineup = R.layout.match_detail__adapter_football_lineup;
    public static final int match_detail__adapter_index__new = R.layout.match_detail__adapter_index__new;
    public static final int match_detail__adapter_index_history_dx = R.layout.match_detail__adapter_index_history_dx;
    public static final int materialConsumeEmpty = R.layout.materialConsumeEmpty;
}
