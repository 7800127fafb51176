package com.lorleno.sports.baselib.data.live.data.itemdata;

import com.lorleno.sports.baselib.data.live.data.entity.MatchLiveEntity;
import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class HotMatchDataItem implements Serializable {
    private int spanSize;
    private MatchLiveEntity data;

    public int getSpanSize() {
        return spanSize;
    }

    public MatchLiveEntity getData() {
        return data;
    }
}
