package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class IndexLableLetterBean implements Serializable {
    public String lable;
    public String picUrl;
    public String referId;
    public int type;
    public boolean check;

    public String getLable() {
        return lable;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
