package com.lorleno.sports.qmty1.ui.home.bean.hot;

import java.io.Serializable;

public class BulletBlocks implements Serializable {
    public String jumpId;
    public int jumpType;
    public String jumpUrl;
    public int sportId;
    public String title;

    public String getJumpId() {
        return jumpId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }
}
