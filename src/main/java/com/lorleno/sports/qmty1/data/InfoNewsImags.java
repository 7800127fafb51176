package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class InfoNewsImags implements Serializable {
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
