package scoredata;

import android.text.TextUtils;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A score list's request and its status names. A list's tab index and a filter's status share one
 * numbering: 1 going, 2 not started (uncoming), 3 finished, anything else every match ("").
 */
public class ScoreQueryHelper {

    public static String tabStatus(int tabIndex) {
        switch (tabIndex) {
            case 1:
                return "going";
            case 2:
                return "uncoming";
            case 3:
                return "finished";
            default:
                return "";
        }
    }

    /** The status name of a filter's status ("" for every status, else its number as text). */
    public static String filterStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        try {
            return tabStatus(Integer.parseInt(status.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The list's request: sport, status (its sub type), date and, for a filter that is not "all",
     * the filter's id and league ids (comma separated).
     */
    public static Map<String, Object> buildParams(BaseScoreListFragment fragment, MatchFilterConfig config) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", fragment.getSportType());
        params.put("status", fragment.getSubType());
        params.put("date", fragment.getDateString());
        if (config != null && !config.isAll) {
            params.put("filterId", config.getId());
            if (config.leagueIdList != null && !config.leagueIdList.isEmpty()) {
                params.put("leagueIds", TextUtils.join(",", config.leagueIdList));
            }
        }
        return params;
    }
}
