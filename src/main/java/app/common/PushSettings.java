package app.common;

import app.core.prefs.MmkvUtils;

/**
 * The e-sports push settings, kept on the device: sound, vibration and the score card of a push;
 * which matches are reminded (0 all, 1 only followed, 2 none) and how many at once; the detail
 * layout; and per game (DOTA, LOL, CS, KOG) the basic and advanced event choices.
 */
public class PushSettings {
    private static final String PREFIX = "KEY_ESPORTS_PUSH_";

    public static boolean isSoundEnabled() {
        return MmkvUtils.getBoolean(PREFIX + "SOUND", true);
    }

    public static void setSoundEnabled(boolean enabled) {
        MmkvUtils.putBoolean(PREFIX + "SOUND", enabled);
    }

    public static boolean isVibrateEnabled() {
        return MmkvUtils.getBoolean(PREFIX + "VIBRATE", true);
    }

    public static void setVibrateEnabled(boolean enabled) {
        MmkvUtils.putBoolean(PREFIX + "VIBRATE", enabled);
    }

    public static boolean isScoreCardEnabled() {
        return MmkvUtils.getBoolean(PREFIX + "SCORE_CARD", true);
    }

    public static void setScoreCardEnabled(boolean enabled) {
        MmkvUtils.putBoolean(PREFIX + "SCORE_CARD", enabled);
    }

    public static int getPushMode() {
        return MmkvUtils.getInt(PREFIX + "MODE", 1);
    }

    public static String getPushModeName(int mode) {
        switch (mode) {
            case 0:
                return "全部比赛";
            case 2:
                return "关闭";
            default:
                return "仅收藏";
        }
    }

    public static int getRemainMatchCount() {
        return MmkvUtils.getInt(PREFIX + "REMAIN_COUNT", 1);
    }

    public static boolean isProfessionalLayout() {
        return MmkvUtils.getBoolean(PREFIX + "PROFESSIONAL_LAYOUT", false);
    }

    public static void setPushMode(int mode) {
        MmkvUtils.putInt(PREFIX + "MODE", mode);
    }

    public static void setRemainMatchCount(int count) {
        MmkvUtils.putInt(PREFIX + "REMAIN_COUNT", count);
    }

    public static void setProfessionalLayout(boolean professional) {
        MmkvUtils.putBoolean(PREFIX + "PROFESSIONAL_LAYOUT", professional);
    }

    public static GameSetting getDotaSetting(boolean advanced) {
        return new GameSetting("DOTA", advanced);
    }

    public static GameSetting getLolSetting(boolean advanced) {
        return new GameSetting("LOL", advanced);
    }

    public static GameSetting getCsSetting(boolean advanced) {
        return new GameSetting("CS", advanced);
    }

    public static GameSetting getKogSetting(boolean advanced) {
        return new GameSetting("KOG", advanced);
    }

    /** One game's basic or advanced choice: how many events are picked, and the most shown. */
    public static class GameSetting {
        private final String key;

        GameSetting(String game, boolean advanced) {
            key = PREFIX + game + (advanced ? "_ADVANCED" : "_BASIC");
        }

        public int getSelectedCount() {
            return MmkvUtils.getInt(key + "_SELECTED", 0);
        }

        public int getMaxCount() {
            return MmkvUtils.getInt(key + "_MAX", 0);
        }

        public void setMaxCount(int max) {
            MmkvUtils.putInt(key + "_MAX", max);
        }

        /** Which of the size events are picked. */
        public boolean[] getChoices(int size) {
            int mask = MmkvUtils.getInt(key + "_ITEMS", 0);
            boolean[] choices = new boolean[size];
            for (int i = 0; i < size; i++) {
                choices[i] = (mask & (1 << i)) != 0;
            }
            return choices;
        }

        /** Keeps the picked events and their count. */
        public void setChoices(boolean[] choices) {
            int mask = 0;
            int count = 0;
            for (int i = 0; i < choices.length; i++) {
                if (choices[i]) {
                    mask |= 1 << i;
                    count++;
                }
            }
            MmkvUtils.putInt(key + "_ITEMS", mask);
            MmkvUtils.putInt(key + "_SELECTED", count);
        }
    }
}
