package filter;

import android.text.TextUtils;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;

import app.core.prefs.JsonUtils2;
import app.core.prefs.MmkvUtils;

/**
 * The league filter chosen for a score list, kept on the device per sport and list (sub type);
 * null when none is saved.
 */
public class FilterConfigStore {
    private static final String KEY_PREFIX = "KEY_MATCH_FILTER_CONFIG_";

    public static void save(int sportType, int subType, MatchFilterConfig config) {
        MmkvUtils.putString(key(sportType, subType), config == null ? "" : JsonUtils2.toJson(config));
    }

    public static MatchFilterConfig load(int sportType, int subType) {
        String json = MmkvUtils.getString(key(sportType, subType), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils2.fromJson(json, MatchFilterConfig.class);
    }

    public static MatchFilterConfig loadConfig(int sportType, int subType) {
        return load(sportType, subType);
    }

    private static String key(int sportType, int subType) {
        return KEY_PREFIX + sportType + "_" + subType;
    }
}
