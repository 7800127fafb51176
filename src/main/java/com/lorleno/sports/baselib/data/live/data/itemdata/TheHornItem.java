package com.lorleno.sports.baselib.data.live.data.itemdata;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class TheHornItem implements Serializable {
    private String type;
    private String content;
    private String createdDate;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
