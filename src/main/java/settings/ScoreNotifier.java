package settings;

import app.core.prefs.MmkvUtils;

/**
 * The football score list's settings, read from MMKV at start (AppInitializer.initMatchSettings)
 * and updated by the settings screens after they store a value. One object, reached under the
 * names its callers use: footballSettings, config, settings, instance, and through INSTANCE.
 */
public class ScoreNotifier {
    public static final Settings footballSettings = new Settings();
    public static final Config config = footballSettings;
    public static final Settings settings = footballSettings;
    public static final Settings instance = footballSettings;
    public static final ScoreNotifier INSTANCE = new ScoreNotifier();
    public static final ScoreNotifier Companion = INSTANCE;

    public int getBookId() {
        return footballSettings.oddCompanyId;
    }

    public int getScoreMode() {
        return footballSettings.scoreModel;
    }

    public void setScoreMode(int scoreMode) {
        footballSettings.setScoreModel(scoreMode);
    }

    public boolean isDefaultSort() {
        return footballSettings.matchSort;
    }

    public boolean isEnabled() {
        return footballSettings.isScoreNotifyEnabled();
    }

    /** The odds shown in the lists: "1" handicap, "2" European, "3" total. */
    public String getOddsType() {
        return footballSettings.indexType;
    }

    public void updateIndexType(String indexType) {
        footballSettings.setIndexType(indexType);
    }

    public void updateMatchRemind(int remind) {
        footballSettings.setFootballMatchRemind(remind);
    }

    public void updateOddCompanyId(int oddCompanyId) {
        footballSettings.setOddCompanyId(oddCompanyId);
    }

    /** The alert switches of the football settings screen. */
    public static class Config extends MatchEditor {
    }

    /** What the goal and red-card alerts read. */
    public static class Settings extends Config {
        /** Which matches alert: 0 all, 1 only followed, 2 none. */
        public int getPushMode() {
            return footballMatchRemind;
        }

        public int getLanguageType() {
            return language;
        }

        public boolean isPushEnabled() {
            return isScoreNotifyEnabled();
        }

        /** True when the prompts are narrowed to the match last alerted (score prompt range off). */
        public boolean isSameMatchOnly() {
            return !scorePromptRange;
        }

        public boolean goalVibrateDefault() {
            return goalVibration;
        }

        public boolean redCardVoiceDefault() {
            return redVoice;
        }

        public boolean redCardVibrateDefault() {
            return redVibration;
        }
    }

    public static class MatchEditor {
        public int scoreModel;
        public boolean matchSort = true;
        public boolean rankShow;
        public boolean redYellowShow = true;
        public int language = 1;
        public boolean redCardPopups = true;
        public boolean scoreVoice = true;
        public boolean scorePromptRange = true;
        public boolean cornerKickWarn = true;
        public int footballMatchRemind;
        public String indexType = "1";
        public int oddCompanyId = 31;
        public boolean goalVoice = true;
        public boolean goalVibration = true;
        public boolean redVoice = true;
        public boolean redVibration = true;
        public boolean yellowCardWarn = true;
        public boolean axis;
        public boolean attMatchPush = true;
        public boolean dataTracking = true;

        public boolean isGoalVibration() {
            return goalVibration;
        }

        public boolean isRedVoice() {
            return redVoice;
        }

        public boolean isRedVibration() {
            return redVibration;
        }

        public void setGoalVoice(boolean goalVoice) {
            this.goalVoice = goalVoice;
        }

        public void setGoalVibration(boolean goalVibration) {
            this.goalVibration = goalVibration;
        }

        public void setRedVoice(boolean redVoice) {
            this.redVoice = redVoice;
        }

        public void setRedVibration(boolean redVibration) {
            this.redVibration = redVibration;
        }

        public void setYellowCardWarn(boolean yellowCardWarn) {
            this.yellowCardWarn = yellowCardWarn;
        }

        public void setMatchRankShow(boolean rankShow) {
            setRankShow(rankShow);
        }

        public void setMatchRedYellowShow(boolean redYellowShow) {
            setRedYellowShow(redYellowShow);
        }

        public void setAxis(boolean axis) {
            this.axis = axis;
        }

        public void setAttMatchPush(boolean attMatchPush) {
            this.attMatchPush = attMatchPush;
        }

        public void setDataTracking(boolean dataTracking) {
            this.dataTracking = dataTracking;
        }

        /** The push switch for followed matches (football settings screen, "f_attMatchPush"). */
        public boolean isScoreNotifyEnabled() {
            return MmkvUtils.getBoolean("f_attMatchPush", true);
        }

        public void setScoreModel(int scoreModel) {
            this.scoreModel = scoreModel;
        }

        public void setMatchSort(boolean matchSort) {
            this.matchSort = matchSort;
        }

        public void setRankShow(boolean rankShow) {
            this.rankShow = rankShow;
        }

        public void setRedYellowShow(boolean redYellowShow) {
            this.redYellowShow = redYellowShow;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setRedCardPopups(boolean redCardPopups) {
            this.redCardPopups = redCardPopups;
        }

        public void setScoreVoice(boolean scoreVoice) {
            this.scoreVoice = scoreVoice;
        }

        public void setScorePromptRange(boolean scorePromptRange) {
            this.scorePromptRange = scorePromptRange;
        }

        public void setCornerKickWarn(boolean cornerKickWarn) {
            this.cornerKickWarn = cornerKickWarn;
        }

        public void setFootballMatchRemind(int footballMatchRemind) {
            this.footballMatchRemind = footballMatchRemind;
        }

        public void setIndexType(String indexType) {
            this.indexType = indexType;
        }

        public void setOddCompanyId(int oddCompanyId) {
            this.oddCompanyId = oddCompanyId;
        }
    }
}
