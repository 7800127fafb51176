package com.lorleno.sports.baselib.data.live.data.itemdata;

import com.lorleno.sports.baselib.data.live.data.entity.HotMatchEntity;
import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class RoomMatchItem implements Serializable {
    private HotMatchEntity data;
    private int spanSize;

    public HotMatchEntity getData() {
        return data;
    }

    public int getSpanSize() {
        return spanSize;
    }
}
