package cache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.baselib.entity.MatchLib;

import java.util.ArrayList;
import java.util.List;

import app.core.prefs.SpUtils;

/** The user's followed tournaments of the match library, kept in the preferences as JSON. */
public class MatchLibCacheUtil {

    private static final String KEY = "KEY_MATCH_LIB_SELECTED";
    private static final Gson GSON = new Gson();

    public static void save(List<MatchLib> list) {
        SpUtils.put(KEY, GSON.toJson(list == null ? new ArrayList<MatchLib>() : list));
    }

    /** A new list of the cached tournaments (empty when nothing is cached). */
    public static List<MatchLib> newList() {
        String json = SpUtils.getString(KEY, "");
        List<MatchLib> list = json == null || json.isEmpty() ? null
                : GSON.fromJson(json, new TypeToken<List<MatchLib>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** The ids of the cached tournaments. */
    public static String[] getLeagueIds() {
        List<MatchLib> list = newList();
        String[] ids = new String[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(list.get(i).getTournamentId());
        }
        return ids;
    }
}
