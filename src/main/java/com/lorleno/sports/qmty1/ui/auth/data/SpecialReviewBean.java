package com.lorleno.sports.qmty1.ui.auth.data;

import java.io.Serializable;

public class SpecialReviewBean implements Serializable {
    public String bankCard;
    public String bankName;
    public String id;
    public String idCard;
    public String idUrl;
    public String imgUrl;
    public String name;
    public String phoneNum;
    public int reviewStatus;
    public String code;
    public String submitType;
    public int type;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdUrl(String idUrl) {
        this.idUrl = idUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public void setType(int type) {
        this.type = type;
    }
    public void setId(String id) {
        this.id = id;
    }
}
