package com.lorleno.sports.baselib.data.live.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LiveAboutVideo implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
