package match;

import android.text.TextUtils;

import com.lorleno.sports.baselib.dao.AppDatabase;
import com.lorleno.sports.baselib.entity.FollowedEntity;
import com.lorleno.sports.baselib.entity.FollowedEntityDao;

import java.util.List;

import app.AppContextHolder;

/**
 * Whether a match is followed, from the local followed-match table: the user's rows when uid is
 * known, else the device's.
 */
public final class MatchFocusUtils {
    private MatchFocusUtils() {
    }

    public static boolean isFocused(int matchId, int sportId, String uid, String deviceId) {
        FollowedEntityDao dao = AppDatabase.getInstance(AppContextHolder.getContext()).followedEntityDao();
        List<FollowedEntity> rows = TextUtils.isEmpty(uid)
                ? dao.getByMatchIdAndDeviceId(matchId, deviceId)
                : dao.getByUserIdAndMatchId(uid, matchId);
        for (FollowedEntity row : rows) {
            if (String.valueOf(sportId).equals(row.getSportType())) return true;
        }
        return false;
    }

    /** Records, or drops, the user's follow of a match in the table that isFocused reads. */
    public static void setFocused(int matchId, int sportId, String leagueId, String uid, boolean focused) {
        FollowedEntityDao dao = AppDatabase.getInstance(AppContextHolder.getContext()).followedEntityDao();
        dao.deleteByUserIdAndMatchId(uid, matchId);
        if (focused) dao.insert(new FollowedEntity(null, uid, null, String.valueOf(matchId),
                String.valueOf(sportId), leagueId, null, 0, System.currentTimeMillis()));
    }
}
