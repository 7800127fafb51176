package com.lorleno.sports.baselib.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
@Entity(tableName = "user_info")
public class UserInfo implements Serializable {
    @Ignore
    private String token;
    private String nickName;
    @PrimaryKey
    @NonNull
    private Long uid;
    private String areaNo;
    private String img;
    private String mobile;
    @Ignore
    private String tk;
    private String personalDesc;
    private String modifyPwd;
    @Ignore
    private int integralAmount;
    @Ignore
    private String balance;
    @Ignore
    private String isRes;
    @Ignore
    private int experienceLevel;
    @Ignore
    private String rawBalance;
    @Ignore
    private String validBalance;
    @Ignore
    private int isNewsAdmin;

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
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

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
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

    public void setValidBalance(String validBalance) {
        this.validBalance = validBalance;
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

    /** 1 for a community administrator. */
    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }
}
