package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class SelectData implements Serializable {
    public String text;
    public SelectData() {
    }

    public SelectData(String text) {
        this.text = text;
    }
}
