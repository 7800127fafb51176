package switches;

/**
 * The e-sports screens' feature switches: per game (DOTA, CS, LOL, KOG), whether its push row,
 * ranking, live video and each tab of its match detail are shown. Each is the app switch of the
 * same name (SwitchManager), on unless the server turns it off.
 */
public class SportSwitch {

    private static boolean on(String name) {
        return SwitchManager.getInstance().isOnOrDefault(name, true);
    }

    public static boolean csEnabled() {
        return on("csEnabled");
    }

    public static boolean dotaEnabled() {
        return on("dotaEnabled");
    }

    public static boolean hasKogLiveSource() {
        return on("hasKogLiveSource");
    }

    public static boolean hasLolLiveSource() {
        return on("hasLolLiveSource");
    }

    public static boolean isChatEnabled() {
        return on("isChatEnabled");
    }

    public static boolean isCsPrimaryFeatureEnabled() {
        return on("isCsPrimaryFeatureEnabled");
    }

    public static boolean isCsRankingEnabled() {
        return on("isCsRankingEnabled");
    }

    public static boolean isCsSecondaryFeatureEnabled() {
        return on("isCsSecondaryFeatureEnabled");
    }

    public static boolean isDataEnabled() {
        return on("isDataEnabled");
    }

    public static boolean isDotaRankingEnabled() {
        return on("isDotaRankingEnabled");
    }

    public static boolean isExtraTabEnabled() {
        return on("isExtraTabEnabled");
    }

    public static boolean isKogChatTabEnabled() {
        return on("isKogChatTabEnabled");
    }

    public static boolean isKogDataTabEnabled() {
        return on("isKogDataTabEnabled");
    }

    public static boolean isKogLeagueTabEnabled() {
        return on("isKogLeagueTabEnabled");
    }

    public static boolean isKogLiveEnabled() {
        return on("isKogLiveEnabled");
    }

    public static boolean isKogLiveTabEnabled() {
        return on("isKogLiveTabEnabled");
    }

    public static boolean isKogOddsTabEnabled() {
        return on("isKogOddsTabEnabled");
    }

    public static boolean isKogOutsTabEnabled() {
        return on("isKogOutsTabEnabled");
    }

    public static boolean isKogRankingEnabled() {
        return on("isKogRankingEnabled");
    }

    public static boolean isLeagueEnabled() {
        return on("isLeagueEnabled");
    }

    public static boolean isLiveEnabled() {
        return on("isLiveEnabled");
    }

    public static boolean isLogEnabled() {
        return on("isLogEnabled");
    }

    public static boolean isLolBattleTabEnabled() {
        return on("isLolBattleTabEnabled");
    }

    public static boolean isLolChatTabEnabled() {
        return on("isLolChatTabEnabled");
    }

    public static boolean isLolDataTabEnabled() {
        return on("isLolDataTabEnabled");
    }

    public static boolean isLolLeagueTabEnabled() {
        return on("isLolLeagueTabEnabled");
    }

    public static boolean isLolLiveEnabled() {
        return on("isLolLiveEnabled");
    }

    public static boolean isLolLiveTabEnabled() {
        return on("isLolLiveTabEnabled");
    }

    public static boolean isLolOddsTabEnabled() {
        return on("isLolOddsTabEnabled");
    }

    public static boolean isLolOutsTabEnabled() {
        return on("isLolOutsTabEnabled");
    }

    public static boolean isLolPlayerTabEnabled() {
        return on("isLolPlayerTabEnabled");
    }

    public static boolean isLolRankingEnabled() {
        return on("isLolRankingEnabled");
    }

    public static boolean isMapEnabled() {
        return on("isMapEnabled");
    }

    public static boolean isOutsEnabled() {
        return on("isOutsEnabled");
    }

    public static boolean isPlayerEnabled() {
        return on("isPlayerEnabled");
    }

    public static boolean kogEnabled() {
        return on("kogEnabled");
    }

    public static boolean liveEnabled() {
        return on("liveEnabled");
    }

    public static boolean liveSourceEnabled() {
        return on("liveSourceEnabled");
    }

    public static boolean lolEnabled() {
        return on("lolEnabled");
    }

    public static boolean showAnchorTab() {
        return on("showAnchorTab");
    }

    public static boolean showChatTab() {
        return on("showChatTab");
    }

    public static boolean showDataTab() {
        return on("showDataTab");
    }

    public static boolean showInfoTab() {
        return on("showInfoTab");
    }

    public static boolean showLeagueTab() {
        return on("showLeagueTab");
    }

    public static boolean showLineupTab() {
        return on("showLineupTab");
    }

    public static boolean showOutsTab() {
        return on("showOutsTab");
    }

    public static boolean showPlayerTab() {
        return on("showPlayerTab");
    }

    public static boolean isDota() {
        return dotaEnabled();
    }

    public static boolean isCs() {
        return csEnabled();
    }

    public static boolean isLol() {
        return lolEnabled();
    }

    public static boolean isKog() {
        return kogEnabled();
    }
}
