/*
 * Holds one wallet flow record read by Gson under the keys amount, createTime, flowStatus,
 * flowType, flowTypeImg, flowTypeName and id. These are the same keys as WallSpendData's list
 * items minus flowStatusType. Those items' getters mostly return the raw field, whereas here most
 * reads go through safeString.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.baselib.utils.StringUtils;

/**
 * Single flow record. Every getter except getId passes its field through StringUtils.safeString;
 * setters store values unchanged.
 */
public class WalletRecordDetail {

    /**
     * amount is kept as the text received. This class does no numeric parsing.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("flowStatus")
    private String flowStatus;
    @SerializedName("flowType")
    private String flowType;
    @SerializedName("flowTypeImg")
    private String flowTypeImg;
    @SerializedName("flowTypeName")
    private String flowTypeName;
    @SerializedName("id")
    private String id;

    public String getAmount() {
        return StringUtils.safeString(amount);
    }

    public String getCreateTime() {
        return StringUtils.safeString(createTime);
    }

    public String getFlowStatus() {
        return StringUtils.safeString(flowStatus);
    }

    public String getFlowType() {
        return StringUtils.safeString(flowType);
    }

    public String getFlowTypeImg() {
        return StringUtils.safeString(flowTypeImg);
    }

    public String getFlowTypeName() {
        return StringUtils.safeString(flowTypeName);
    }

    /**
     * The only getter that returns the raw field. When the payload lacks id, Gson leaves the field
     * null, and this returns null.
     */
    public String getId() {
        return id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setFlowTypeImg(String flowTypeImg) {
        this.flowTypeImg = flowTypeImg;
    }

    public void setFlowTypeName(String flowTypeName) {
        this.flowTypeName = flowTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
