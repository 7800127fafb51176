package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MapRankingBean {
    public String adWRCt;
    public String adWRT;
    public String mapLogoUrl;
    public String mapName;
    public String matchCount;
}
