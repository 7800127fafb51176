package com.lorleno.sports.baselib.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchDataItem implements Serializable {
    public int isFollow;
    public String id;
    public String logoUrl;
    public String cnName;
    public String startTime;
    public String endTime;
    public String pricePool;
    public String cityName;
}
