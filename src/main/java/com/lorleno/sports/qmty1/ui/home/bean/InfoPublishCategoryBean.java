package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

/** A category an article or video can be published in. */
public class InfoPublishCategoryBean implements Serializable {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
