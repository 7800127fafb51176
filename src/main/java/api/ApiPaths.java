package api;

/**
 * The paths of the e-sports team, player, ranking and odds services, relative to the e-sports
 * service (see ApiResult.buildUrl); the *_SECONDARY paths are the history (not current) variants.
 */
public class ApiPaths {
    public static final String CS_PLAYER_INFO = "cs/player/info";
    public static final String CS_TEAM_DATA = "cs/team/data";
    public static final String CS_TEAM_RANKING = "cs/team/ranking";
    public static final String DOTA_TEAM_RANKING = "dota/team/ranking";
    public static final String KOG_TEAM_DATA = "kog/team/data";
    public static final String LOL_TEAM_RANKING = "lol/team/ranking";
    public static final String MATCH_DATA = "match/data";
    public static final String MATCH_ODDS = "match/odds";
    public static final String MATCH_ODDS_LOG = "match/odds/log";
    public static final String PLAYER_INFO = "player/info";
    public static final String TEAM_DATA = "team/data";
    public static final String TEAM_HONOR_STATISTICS = "team/honor/statistics";
    public static final String TEAM_INFO = "team/info";
    public static final String TEAM_INFO_BY_TYPE = "team/info/by/type";
    public static final String TEAM_MEMBERS = "team/members";
    public static final String TEAM_RANKING = "team/ranking";
    public static final String TEAM_RECENT_MATCHES = "team/recent/matches";
    public static final String TEAM_RECENT_MATCHES_SECONDARY = "team/recent/matches/coming";
    public static final String TEAM_SCORE_RANKING_PAGE = "team/score/ranking/page";
    public static final String TEAM_SCORE_RANKING_PAGE_SECONDARY = "team/score/ranking/page/history";
    public static final String TEAM_SCORE_RANKING_TYPES = "team/score/ranking/types";
    public static final String TEAM_SCORE_RANKING_TYPES_SECONDARY = "team/score/ranking/types/history";
    public static final String TEAM_TOURNAMENTS = "team/tournaments";
    public static final String TOURNAMENT_MATCHES = "tournament/matches";

    /** The whole URL of an e-sports path. */
    public static String buildUrl(String path) {
        return ApiResult.buildUrl(path);
    }
}
