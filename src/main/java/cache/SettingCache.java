package cache;

import androidx.collection.SimpleArrayMap;

import com.lorleno.sports.baselib.data.SettingData;

import app.core.prefs.MmkvUtils;

/**
 * The score push switches the server accepted, kept on the device under the keys the settings
 * screens read (f_attPush*, b_/t_/base_ ...): each entry's key is its switch, isSelect 1 is on.
 */
public class SettingCache {
    private static final String[] FOOTBALL_KEYS = {"f_attPushLiveup", "f_attPushStart", "f_attPushFinish",
            "f_attPushScore", "f_attPushRedcard", "f_attPushYellowcard", "f_attPushJiaoQiu"};
    private static final String[] TENNIS_KEYS = {"t_attPushStarting_tenis", "t_attPushPeriod_tenis", "t_attPushFinish_tenis"};

    /** Also stores the football count label ("3/7") that the settings screen shows. */
    public static void saveFootballSettings(SimpleArrayMap<String, SettingData> settings) {
        save(settings);
        int count = 0;
        for (String key : FOOTBALL_KEYS) {
            count += MmkvUtils.getBoolean(key, false) ? 1 : 0;
        }
        MmkvUtils.putString("f_attPushSwitchNum", count + "/" + FOOTBALL_KEYS.length);
    }

    public static void saveBasketballSettings(SimpleArrayMap<String, SettingData> settings) {
        save(settings);
    }

    public static void saveTennisSettings(SimpleArrayMap<String, SettingData> settings) {
        save(settings);
    }

    public static void saveBaseballSettings(SimpleArrayMap<String, SettingData> settings) {
        save(settings);
    }

    /** How many of the three tennis push switches are on (each is on until turned off). */
    public static int getTennisPushSwitchCount() {
        int count = 0;
        for (String key : TENNIS_KEYS) {
            count += MmkvUtils.getBoolean(key, true) ? 1 : 0;
        }
        return count;
    }

    private static void save(SimpleArrayMap<String, SettingData> settings) {
        if (settings == null) {
            return;
        }
        for (int i = 0; i < settings.size(); i++) {
            SettingData data = settings.valueAt(i);
            MmkvUtils.putBoolean(settings.keyAt(i), data != null && data.getIsSelect() == 1);
        }
    }
}
