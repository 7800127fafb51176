package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class InsertImageBean implements Serializable {
    public String data;
    public int state;

    public String getData() {
        return data;
    }

    public int getState() {
        return state;
    }
}
