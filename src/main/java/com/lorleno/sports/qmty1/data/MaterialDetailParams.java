package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class MaterialDetailParams implements Serializable {
    public int fromActivityHasCode;
    public boolean showVideo;
    public String id;

    public int getFromActivityHasCode() {
        return fromActivityHasCode;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setId(String id) {
        this.id = id;
    }
}
