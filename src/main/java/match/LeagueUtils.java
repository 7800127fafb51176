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

    /** Adds the match to the user's booked matches (once the resources are loaded). */
    public static void addAppointment(long matchId) {
        UserResources resources = userResources;
        if (resources == null || contains(resources.getBookMatchIds(), matchId)) {
            return;
        }
        int[] ids = resources.getBookMatchIds() == null ? new int[0] : resources.getBookMatchIds();
        int[] added = java.util.Arrays.copyOf(ids, ids.length + 1);
        added[ids.length] = (int) matchId;
        resources.setBookMatchIds(added);
    }

    /** Removes the match from the user's booked matches. */
    public static void removeAppointment(long matchId) {
        UserResources resources = userResources;
        if (resources == null || resources.getBookMatchIds() == null) {
            return;
        }
        List<Integer> kept = new ArrayList<>();
        for (int id : resources.getBookMatchIds()) {
            if (id != matchId) {
                kept.add(id);
            }
        }
        int[] ids = new int[kept.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = kept.get(i);
        }
        resources.setBookMatchIds(ids);
    }

    /** Sets each match's booked flag from the user's booked matches. */
    public static void syncAppointments(List<AnchorHotMatch> matches) {
        UserResources resources = userResources;
        if (matches == null || resources == null) {
            return;
        }
        for (AnchorHotMatch match : matches) {
            match.setUserIsAppointment(contains(resources.getBookMatchIds(), match.getMatchId()));
        }
    }
}
