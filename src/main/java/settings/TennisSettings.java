package settings;

/**
 * The tennis score list's settings, read from MMKV at start (AppInitializer.initMatchSettings).
 */
public class TennisSettings {
    public static final TennisEditor tennisSettings = new TennisEditor();

    public static class TennisEditor extends BaseSettings.BaseEditor {
        public int remindType;

        public void setRemindType(int remindType) {
            this.remindType = remindType;
        }
    }
}
