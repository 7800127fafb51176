package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

public class Player implements Serializable {
    public String birthdate;
    public String cnAlias;
    public String cnName;
    public String height;
    public String nationality;
    public String picUrl;
    public String weight;

    public String getBirthdate() {
        return birthdate;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public String getHeight() {
        return height;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getWeight() {
        return weight;
    }
}
