package com.lorleno.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Asian-handicap and over/under results of a team over its last matches (match analysis,
 * analysis.adapter.TrendChartAdapter): counts as the server sends them.
 */
public class Trend {
    private String asiaAllWin;
    private String asiaAllDraw;
    private String asiaAllLost;
    @SerializedName("XDW")
    private String xDW;
    @SerializedName("XDD")
    private String xDD;
    @SerializedName("XDA")
    private String xDA;

    public String getAsiaAllWin() {
        return asiaAllWin;
    }

    public String getAsiaAllDraw() {
        return asiaAllDraw;
    }

    public String getAsiaAllLost() {
        return asiaAllLost;
    }

    public String getXDW() {
        return xDW;
    }

    public String getXDD() {
        return xDD;
    }

    public String getXDA() {
        return xDA;
    }
}
