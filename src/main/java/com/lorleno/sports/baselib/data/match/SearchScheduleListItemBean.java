package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class SearchScheduleListItemBean implements Serializable {
    public String matchId;
}
