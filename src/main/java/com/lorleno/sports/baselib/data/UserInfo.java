package com.lorleno.sports.baselib.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class UserInfo implements Serializable {
    private String token;
    private String nickName;
    private Long uid;
    private String areaNo;
    private String img;
    private String mobile;
    private String tk;
    private String personalDesc;
    private String modifyPwd;
    private int integralAmount;
    private String balance;
    private String isRes;
    private int experienceLevel;
    private String rawBalance;
    private String validBalance;

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getUid() {
        return uid;
    }

    public String getImg() {
        return img;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTk() {
        return tk;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public String getModifyPwd() {
        return modifyPwd;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public String getBalance() {
        return balance;
    }

    public String getIsRes() {
        return isRes;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public String getRawBalance() {
        return rawBalance;
    }

    public String getValidBalance() {
        return validBalance;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyPwd(String modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }
}
