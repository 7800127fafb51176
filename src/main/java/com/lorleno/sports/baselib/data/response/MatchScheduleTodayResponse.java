package com.lorleno.sports.baselib.data.response;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchScheduleTodayResponse implements Serializable {
    public String uncoming;
    public String unknown;
    public String finished;
}
