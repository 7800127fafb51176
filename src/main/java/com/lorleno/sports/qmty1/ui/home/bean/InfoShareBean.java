package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class InfoShareBean implements Serializable {
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
