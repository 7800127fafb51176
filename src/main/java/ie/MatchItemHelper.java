package ie;

import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.umeng.analytics.MobclickAgent;

import app.AppContextHolder;

/** What a tap on a football score row does besides opening the match: it is counted in analytics. */
public class MatchItemHelper {

    public static void onMatchClick(MatchScheduleListItemBean match) {
        if (match == null || !AppContextHolder.isAvailable()) {
            return;
        }
        MobclickAgent.onEvent(AppContextHolder.getContext(), "score_match_click_" + match.sportType);
    }
}
