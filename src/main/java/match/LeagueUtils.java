package match;

import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.lorleno.sports.baselib.data.live.data.entity.UserResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's resources as last loaded (LiveApi.fetchUserResources): leagues blocked for
 * this user or device, and the matches the user booked or is interested in.
 */
public class LeagueUtils {

    /** Null until the resources have been loaded once. */
    public static volatile UserResources userResources;

    private static boolean contains(int[] ids, Object id) {
        if (ids == null || id == null) {
            return false;
        }
        String text = String.valueOf(id).trim();
        for (int value : ids) {
            if (String.valueOf(value).equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** True when the league is blocked: its live pictures and playback are not shown. */
    public static boolean isLeagueBlocked(Object leagueId) {
        UserResources resources = userResources;
        return resources != null && contains(resources.getBlockingLeagueIds(), leagueId);
    }

    public static boolean isLeague(Object leagueId) {
        return isLeagueBlocked(leagueId);
    }

    public static boolean isLeagueHidden(Object leagueId) {
        return isLeagueBlocked(leagueId);
    }

    public static boolean isSpecialLeague(Object leagueId) {
        return isLeagueBlocked(leagueId);
    }

    /** Moves the matches the user booked or is interested in to the front, keeping the order otherwise. */
    public static void processMatches(List<AnchorHotMatch> matches) {
        UserResources resources = userResources;
        if (matches == null || resources == null) {
            return;
        }
        List<AnchorHotMatch> first = new ArrayList<>();
        List<AnchorHotMatch> rest = new ArrayList<>();
        for (AnchorHotMatch match : matches) {
            boolean wanted = contains(resources.getBookMatchIds(), match.getMatchId())
                    || contains(resources.getInterestedMatchIds(), match.getMatchId());
            (wanted ? first : rest).add(match);
        }
        matches.clear();
        matches.addAll(first);
        matches.addAll(rest);
    }
}
