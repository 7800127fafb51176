package settings;

/**
 * The basketball score list's settings, read from MMKV at start (AppInitializer.initMatchSettings).
 */
public class AppHolder {
    public static final BasketballEditor basketSettings = new BasketballEditor();

    public static class BasketballEditor {
        public boolean matchSort = true;
        public int language = 1;
        public boolean rankShow;
        public int remindType;

        public void setBasketMatchSort(boolean matchSort) {
            this.matchSort = matchSort;
        }

        public void setBasketLanguage(int language) {
            this.language = language;
        }

        public void setBasketRankShow(boolean rankShow) {
            this.rankShow = rankShow;
        }

        public void setRemindType(int remindType) {
            this.remindType = remindType;
        }
    }
}
