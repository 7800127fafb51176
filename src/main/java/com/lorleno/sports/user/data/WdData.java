/*
 * Holds one balance change entry read by Gson: changeAmount, id, leftAmount, type and userId, all
 * as strings. The getters return raw fields, except getLeftAmount.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

import app.core.prefs.StringUtils;

public class WdData {

    @SerializedName("changeAmount")
    private String changeAmount;
    @SerializedName("id")
    private String id;
    @SerializedName("leftAmount")
    private String leftAmount;
    @SerializedName("type")
    private String type;
    @SerializedName("userId")
    private String userId;

    public String getChangeAmount() {
        return changeAmount;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the output of StringUtils.format from app.core.prefs, a different class from the
     * baselib StringUtils used by the other beans here. setLeftAmount stores the unformatted text.
     */
    public String getLeftAmount() {
        return StringUtils.format(leftAmount);
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
