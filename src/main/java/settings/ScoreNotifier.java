package settings;

import app.core.prefs.MmkvUtils;

/**
 * The football score list's settings, read from MMKV at start (AppInitializer.initMatchSettings).
 */
public class ScoreNotifier {
    public static final MatchEditor footballSettings = new MatchEditor();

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
