package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class CollectBottomBean implements Serializable {
    public boolean collect;

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
