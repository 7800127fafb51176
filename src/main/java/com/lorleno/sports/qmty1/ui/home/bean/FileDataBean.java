package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class FileDataBean implements Serializable {
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
