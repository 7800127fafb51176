package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchEventBean implements Serializable {
    public List<Object> guestEvents;
    public List<Object> hostEvents;
}
