package uj;

import androidx.collection.SimpleArrayMap;

import com.lorleno.sports.baselib.data.SettingData;

import app.core.prefs.MmkvUtils;

/**
 * The football push switches as stored on the device, in the form the push dialog edits and the
 * settings request sends: switch key -> (event type 1-7 in the dialog's row order, 1 on / 0 off).
 */
public class PushSettingStore {
    private static final String[] KEYS = {"f_attPushLiveup", "f_attPushStart", "f_attPushFinish",
            "f_attPushScore", "f_attPushRedcard", "f_attPushYellowcard", "f_attPushJiaoQiu"};

    public static SimpleArrayMap<String, SettingData> load() {
        SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            settings.put(KEYS[i], new SettingData(i + 1, MmkvUtils.getBoolean(KEYS[i], false) ? 1 : 0));
        }
        return settings;
    }
}
