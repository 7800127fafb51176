package com.lorleno.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorFindHotData implements Serializable {
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
