package com.lorleno.sports.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/** A team's head in the match library: name, logo, current season and its titles. */
public class MatchLibTeamInfo {
    public String cnName;
    public String logoUrl;
    public String seasonId;
    public List<HistoryHonor> honors = new ArrayList<>();

    public String getLogoUrl() {
        return logoUrl;
    }
}
