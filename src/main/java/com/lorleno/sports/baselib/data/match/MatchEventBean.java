package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchEventBean implements Serializable {
    public String guestEvents;
    public String hostEvents;
}
