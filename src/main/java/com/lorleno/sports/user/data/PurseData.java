/*
 * Carries wallet fields from JSON as strings and parses no numbers. Each getter except getBalance
 * passes its field through the imported baselib StringUtils.normalize. getBalance uses
 * formatAmount from another StringUtils, so balance and walletBalance are read through different
 * helpers.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.baselib.utils.StringUtils;


public class PurseData {

    @SerializedName("id")
    private String id;
    @SerializedName("password")
    private String password;
    @SerializedName("walletBalance")
    private String walletBalance;
    @SerializedName("balance")
    private String balance;
    @SerializedName("userId")
    private String userId;

    @SerializedName("adS")
    private String adS;
    @SerializedName("adWThreshold")
    private String adWThreshold;
    @SerializedName("adToBeS")
    private String adToBeS;

    public String getBalance() {
        // Named in full because the imported StringUtils is the baselib one, not this one.
        return app.core.prefs.StringUtils.formatAmount(balance);
    }

    public String getId() {
        return StringUtils.normalize(id);
    }

    public String getPassword() {
        return  StringUtils.normalize(password);
    }

    /**
     * getSt, getToBeSt and getWdThreshold read adS, adToBeS and adWThreshold. Their JSON names
     * differ from the accessor names, and the matching setters use the same pairing.
     */
    public String getSt() {
        return StringUtils.normalize(adS);
    }

    /**
     * 待正式提现
     */
    public String getToBeSt() {
        return StringUtils.normalize(adToBeS);
    }

    public String getUserId() {
        return StringUtils.normalize(userId);
    }

    public String getWalletBalance() {
        return StringUtils.normalize(walletBalance);
    }

    /**
     * 提现阈值
     */
    public String getWdThreshold() {
        return StringUtils.normalize(adWThreshold);
    }

    /**
     * Setters store raw values, so normalizing or formatting happens only on read.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSt(String adS) {
        this.adS = adS;
    }

    public void setToBeSt(String adToBeS) {
        this.adToBeS = adToBeS;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWdThreshold(String adWThreshold) {
        this.adWThreshold = adWThreshold;
    }
}
