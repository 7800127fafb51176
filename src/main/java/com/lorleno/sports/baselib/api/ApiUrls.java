package com.lorleno.sports.baselib.api;

import app.network.AppConfig;

/**
 * The paths of the score lists (put after the base URL): one sport's list (params sportType,
 * type, date, filters), and the default list of the hot matches of every sport (sport type 0).
 */
public class ApiUrls {
    public static final String MATCH_LIST_URL = AppConfig.servicePrefix + "-score/app/match/list";
    public static final String DEFAULT_MATCH_LIST_URL = AppConfig.servicePrefix + "-score/app/match/list/default";
}
