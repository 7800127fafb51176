package matchlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

import java.util.ArrayList;
import java.util.List;

import livescore.BaseLiveManager;

/** Builds the rows of a followed-matches list. */
public class MatchListHelper {
    /** The league list (its tab index) and the status that the baseball filter last chose. */
    private static volatile int leagueFilter;
    private static volatile String statusFilter;

    public static void setLeagueFilter(int tabIndex) {
        leagueFilter = tabIndex;
    }

    public static void setStatusFilter(String status) {
        statusFilter = status;
    }

    /** Rows of the matches the user follows (focus 1); their ids are added to followedIds. */
    public static List<MultiItemEntity> filterAttention(List<MatchScheduleListItemBean> matches, ArrayList<Integer> followedIds) {
        List<MultiItemEntity> rows = new ArrayList<>();
        if (matches == null) {
            return rows;
        }
        for (MatchScheduleListItemBean match : matches) {
            if (match != null && match.focus == 1) {
                followedIds.add(match.matchId);
                rows.add(BaseLiveManager.createItem(match));
            }
        }
        return rows;
    }
}
