package com.lorleno.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * One odds company (book) of the customisation screen: its id and name, whether it is chosen,
 * and whether it is fixed (ban: it can't be taken off).
 */
public class CusDataBean implements Serializable {
    public String id;
    public String name;
    public boolean selected;
    public boolean ban;

    public String getBookId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBan() {
        return ban;
    }
}
