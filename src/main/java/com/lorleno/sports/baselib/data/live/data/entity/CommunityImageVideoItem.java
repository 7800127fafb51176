package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class CommunityImageVideoItem implements Serializable {
    private int itemType;
    public int type;
    private String item;
    public String filePath;

    public int getItemType() {
        return itemType;
    }

    public String getItem() {
        return item;
    }
}
