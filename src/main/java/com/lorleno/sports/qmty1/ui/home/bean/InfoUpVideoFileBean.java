package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class InfoUpVideoFileBean implements Serializable {
    public Object data;
    public int state;

    public Object getData() {
        return data;
    }

    public int getState() {
        return state;
    }
}
