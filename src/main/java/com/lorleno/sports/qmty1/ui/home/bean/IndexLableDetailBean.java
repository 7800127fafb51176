package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

/** A label attached to an article: its name. */
public class IndexLableDetailBean implements Serializable {
    public String lable;

    public String getLable() {
        return lable;
    }
}
