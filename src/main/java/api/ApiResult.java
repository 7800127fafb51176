package api;

import app.network.ApiHelper;
import app.network.AppConfig;

import response.ApiResponse;

/**
 * The server's answer envelope {code, msg, data} as the e-sports and material screens read it
 * (200 is success), and the paths of the e-sports match service: the *Path constants are whole
 * paths (put after the base URL), the upper-case ones are relative to it (see buildUrl).
 */
public class ApiResult<T> extends ApiResponse<T> {
    private static final String ESPORTS = AppConfig.servicePrefix + "-esports/app/";

    public static final String leftPath = ESPORTS + "match/follow";
    public static final String rightPath = ESPORTS + "match/unfollow";
    public static final String statusPath = ESPORTS + "match/status";
    public static final String liveStatusPath = ESPORTS + "match/live/status";
    public static final String statusByIdPath = ESPORTS + "match/status/id";
    public static final String liveStatusByIdPath = ESPORTS + "match/live/status/id";
    public static final String matchInfoPath = ESPORTS + "match/info";
    public static final String surveyPath = ESPORTS + "match/survey";
    public static final String votePath = ESPORTS + "match/survey/vote";

    public static final String GAME_MATCHES = "match/today";
    public static final String MATCH_FILTERS = "match/filters";
    public static final String MATCH_LIST = "match/list";
    public static final String MATCH_LIST_ALL = "match/list/all";
    public static final String DOTA_INTEGRAL = "dota/integral";
    public static final String CS_INTEGRAL = "cs/integral";
    public static final String LOL_INTEGRAL = "lol/integral";
    public static final String KOG_INTEGRAL = "kog/integral";
    public static final String INTEGRAL_STAGES = "integral/stages";
    public static final String INTEGRAL_DATA = "integral/data";
    public static final String MAP_RANKING = "ranking/map";
    public static final String DOTA_HERO_RANKING = "dota/ranking/hero";
    public static final String LOL_HERO_RANKING = "lol/ranking/hero";
    public static final String DEFAULT_HERO_RANKING = "ranking/hero";
    public static final String DOTA_PLAYER_RANKING = "dota/ranking/player";
    public static final String CS_PLAYER_RANKING = "cs/ranking/player";
    public static final String LOL_PLAYER_RANKING = "lol/ranking/player";
    public static final String DEFAULT_PLAYER_RANKING = "ranking/player";

    /** The whole URL of an e-sports path given relative to the service. */
    public static String buildUrl(String path) {
        return ApiHelper.getBaseUrl() + ESPORTS + path;
    }

    public boolean isSuccess() {
        return getCode() == 200;
    }
}
