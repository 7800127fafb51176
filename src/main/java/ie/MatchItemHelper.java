package ie;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.umeng.analytics.MobclickAgent;

import app.AppContextHolder;

/**
 * Football score rows: the follow star of a row, and what a tap on a row does besides opening the
 * match (it is counted in analytics).
 */
public class MatchItemHelper {

    public static void onMatchClick(MatchScheduleListItemBean match) {
        if (match == null || !AppContextHolder.isAvailable()) {
            return;
        }
        MobclickAgent.onEvent(AppContextHolder.getContext(), "score_match_click_" + match.sportType);
    }

    /** Shows the row's follow star on or off by the match's focus flag. */
    public static void bindMatchInfo(MatchScheduleListItemBean match, BaseViewHolder helper, Context context) {
        if (match == null || helper == null) {
            return;
        }
        ImageView follow = helper.getView(R.id.follow_button);
        if (follow != null) {
            follow.setImageResource(match.focus == 1
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
