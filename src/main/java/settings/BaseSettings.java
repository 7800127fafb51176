package settings;

/**
 * The baseball score list's settings, read from MMKV at start (AppInitializer.initMatchSettings).
 */
public class BaseSettings {
    public static final BaseEditor baseSettings = new BaseEditor();

    public static class BaseEditor {
        public boolean matchSort;
        public int language = 1;

        public void setMatchSort(boolean matchSort) {
            this.matchSort = matchSort;
        }

        public void setLanguage(int language) {
            this.language = language;
        }
    }
}
