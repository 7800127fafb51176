package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class SelectData implements Serializable {
    public String text;
    public boolean selected;
    public SelectData() {
    }

    public SelectData(String text) {
        this.text = text;
    }

    public SelectData(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
