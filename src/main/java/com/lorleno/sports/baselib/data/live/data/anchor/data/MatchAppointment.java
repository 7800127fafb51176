package com.lorleno.sports.baselib.data.live.data.anchor.data;

import com.lorleno.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchAppointment implements Serializable {
    public List<MatchInfo> list;
}
