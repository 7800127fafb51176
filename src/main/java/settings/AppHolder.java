package settings;

/**
 * The basketball score list's settings, read from MMKV at start (AppInitializer.initMatchSettings).
 */
public class AppHolder {
    public static final BasketballEditor basketSettings = new BasketballEditor();
    /** The same object, under the name the basketball settings screen uses. */
    public static final BasketballEditor instance = basketSettings;
    public static final BasketballEditor Companion = basketSettings;

    public static class BasketballEditor {
        public boolean matchSort = true;
        public int language = 1;
        public boolean rankShow;
        public int remindType;
        public boolean goalVoice = true;
        public boolean goalVibration;
        public boolean attMatchPush = true;
        public boolean matchChapterHint = true;
        /** True while the basketball settings screen is open. */
        public boolean inForeground;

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

        public int getLanguage() {
            return language;
        }

        public void setRankShow(boolean rankShow) {
            this.rankShow = rankShow;
        }

        public void setGoalVoice(boolean goalVoice) {
            this.goalVoice = goalVoice;
        }

        public void setGoalVibration(boolean goalVibration) {
            this.goalVibration = goalVibration;
        }

        public void setAttMatchPush(boolean attMatchPush) {
            this.attMatchPush = attMatchPush;
        }

        public void setMatchChapterHint(boolean matchChapterHint) {
            this.matchChapterHint = matchChapterHint;
        }

        public void setInForeground(boolean inForeground) {
            this.inForeground = inForeground;
        }
    }
}
