package com.lorleno.sports.baselib.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class CompetetionDataBean implements Serializable {
    public int isFollow;
    public String id;
    private String competetionTeamName;
    public String logoUrl;
    public int worldRank;
    public int tournamentRank;
    public String countryName;
    public String establishDate;
    public String region;
    public String playerAge;
    public String totalEarnings;
    private String headViewData;

    public static class DataType implements Serializable {
    }

    public String getCompetetionTeamName() {
        return competetionTeamName;
    }

    public String getHeadViewData() {
        return headViewData;
    }
}
