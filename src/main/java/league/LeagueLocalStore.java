package league;

import android.text.TextUtils;

import com.lorleno.sports.qmty3.model.MatchFilter;

import java.util.ArrayList;
import java.util.List;

import app.core.prefs.MmkvUtils;

/**
 * The leagues the user picked on the e-sports match filter, kept on the device per game and date,
 * so that the match list of that day asks only for them.
 */
public class LeagueLocalStore {
    private static final LeagueLocalStore INSTANCE = new LeagueLocalStore();
    private static final String KEY_PREFIX = "KEY_ESPORTS_LEAGUE_FILTER_";

    public static LeagueLocalStore getInstance() {
        return INSTANCE;
    }

    public void saveFilters(int game, String date, List<MatchFilter> filters) {
        List<String> ids = new ArrayList<>();
        if (filters != null) {
            for (MatchFilter filter : filters) {
                if (filter != null && !TextUtils.isEmpty(filter.getLeagueId())) {
                    ids.add(filter.getLeagueId());
                }
            }
        }
        MmkvUtils.putString(key(game, date), TextUtils.join(",", ids));
    }

    /** The saved league ids of the game and date; an empty array when none are saved. */
    public String[] getLeagueIds(int game, String date) {
        String saved = MmkvUtils.getString(key(game, date), "");
        return TextUtils.isEmpty(saved) ? new String[0] : saved.split(",");
    }

    private static String key(int game, String date) {
        return KEY_PREFIX + game + "_" + date;
    }
}
