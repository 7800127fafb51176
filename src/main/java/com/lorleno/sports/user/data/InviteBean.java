/*
 * Carries invite statistics read from JSON. Gson maps the key named in each SerializedName onto
 * the private field below it, and plain getters and setters expose the fields. Implementing
 * Serializable lets instances go through Java serialization.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.common.base.template.BaseTemplate;

import java.io.Serializable;

public class InviteBean extends BaseTemplate implements Serializable {

    /**
     * No field has an initializer, so an int whose key is absent from the JSON stays 0, and a
     * missing inviteUrl stays null.
     */
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("inviteUrl")
    private String inviteUrl;
    @SerializedName("totalMoney")
    private int totalMoney;
    @SerializedName("alreadyMoney")
    private int alreadyMoney;
    /**
     * Key adTotalC is read and written through getTotalCommiss and setTotalCommiss, not through
     * accessors that match its name.
     */
    @SerializedName("adTotalC")
    private int adTotalC;


    public int getAlreadyMoney() {
        return alreadyMoney;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public int getTotalCommiss() {
        return adTotalC;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalMoney() {
        return totalMoney;
    }



    public void setAlreadyMoney(int alreadyMoney) {
        this.alreadyMoney = alreadyMoney;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setTotalCommiss(int totalCommiss) {
        this.adTotalC = totalCommiss;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }



}
