package app.skinstate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for skin-support's SkinPreference (skin.support:skin-support, not served): the name
 * and strategy of the skin in use, kept in SharedPreferences.
 */
public class SkinStore {

    private static final SkinStore INSTANCE = new SkinStore();

    private SharedPreferences prefs;
    private String skinName = "";
    private int skinStrategy = -1;

    public static void init(Context context) {
        INSTANCE.prefs = context.getSharedPreferences("skin_store", Context.MODE_PRIVATE);
        INSTANCE.skinName = INSTANCE.prefs.getString("skin_name", "");
        INSTANCE.skinStrategy = INSTANCE.prefs.getInt("skin_strategy", -1);
    }

    public static SkinStore getInstance() {
        return INSTANCE;
    }

    public String getSkinName() {
        return skinName;
    }

    public int getSkinStrategy() {
        return skinStrategy;
    }

    public void setSkin(String name, int strategy) {
        skinName = name;
        skinStrategy = strategy;
        if (prefs != null) {
            prefs.edit().putString("skin_name", name).putInt("skin_strategy", strategy).apply();
        }
    }
}
