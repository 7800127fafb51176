package com.lorleno.sports.qmty.ui.match.filter.vm;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;

import java.util.List;

/** Builds the list filter that a filter page posts to the score lists. */
final class FilterConfigs {
    private FilterConfigs() {
    }

    /** Status 0 (every match) is sent as "", the others as their number. */
    static MatchFilterConfig build(boolean isAll, int status, String date, int id, String name, List<String> leagueIds) {
        MatchFilterConfig config = new MatchFilterConfig(isAll, status == 0 ? "" : String.valueOf(status), date, id, name, leagueIds);
        config.saveType = 1;
        return config;
    }
}
