package features;

/**
 * Gates of the score pages, match detail tabs and score settings. The tree names no switch code
 * for them, so each gate stands at its shown state: every page, tab and filter on, nothing hidden.
 */
public class MatchFeatureFlags {

    public static boolean isAnimLiveEnabled() {
        return true;
    }

    public static boolean isVideoLiveEnabled(String leagueId) {
        return true;
    }

    public static boolean isOutsTabEnabled() {
        return true;
    }

    public static boolean isLiveChatTabEnabled() {
        return true;
    }

    public static boolean isPtTabEnabled() {
        return true;
    }

    public static boolean isAnchorTabEnabled() {
        return true;
    }

    public static boolean isLineupTabEnabled() {
        return true;
    }

    public static boolean isIndexTabEnabled() {
        return true;
    }

    public static boolean isAnalysisTabEnabled() {
        return true;
    }

    public static boolean isTipsTabEnabled() {
        return true;
    }

    public static boolean isMaterialTabEnabled() {
        return true;
    }

    public static boolean isScoreModelEnabled() {
        return true;
    }

    public static boolean isFilterEnabled() {
        return true;
    }

    public static boolean isFootballFilterEnabled() {
        return true;
    }

    public static boolean isLeagueFilterEnabled() {
        return true;
    }

    public static boolean isEventFilterEnabled() {
        return true;
    }

    public static boolean isOddsFilterEnabled() {
        return true;
    }

    public static boolean isAnchorEnabled() {
        return true;
    }

    public static boolean isVipTipsEnabled() {
        return true;
    }

    public static boolean isHotLabelEnabled() {
        return true;
    }

    public static boolean isAllTabEnabled() {
        return true;
    }

    public static boolean isGoingTabEnabled() {
        return true;
    }

    public static boolean isScheduleTabEnabled() {
        return true;
    }

    public static boolean isResultTabEnabled() {
        return true;
    }

    public static boolean isFollowTabEnabled() {
        return true;
    }

    public static boolean isIndexFeatureEnabled() {
        return true;
    }

    public static boolean isPushHidden() {
        return false;
    }

    public static boolean isRemindHidden() {
        return false;
    }
}
