/*
 * Describes one page of wallet flow records as Gson reads them. The outer class fixes
 * ResponseListBean's element type to the nested WallSpendListData, and @SerializedName binds each
 * item field to a JSON key. Callers read values through the getters; only getFlowTypeName passes
 * through StringUtils.safeString, and the setters store values unchanged.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.data.bean.ResponseListBean;

public class WallSpendData extends ResponseListBean<WallSpendData.WallSpendListData> {

    /**
     * This is a non-static inner class, so code that builds an item with new needs an enclosing
     * WallSpendData instance. Every field is a String, including amount, so any arithmetic on it
     * must parse the text first.
     */
    public class WallSpendListData {
        /**
         * 交易金额
         */
        @SerializedName("amount")
        private String amount;
        /**
         * 创建时间
         */
        @SerializedName("createTime")
        private String createTime;
        /**
         * 流水状态
         */
        @SerializedName("flowStatus")
        private String flowStatus;
        /**
         * 流水类型码
         */
        @SerializedName("flowType")
        private String flowType;
        /**
         * 流水类型码图标
         */
        @SerializedName("flowTypeImg")
        private String flowTypeImg;
        /**
         * 流水类型码名称
         */
        @SerializedName("flowTypeName")
        private String flowTypeName;
        /**
         * 流水id
         */
        @SerializedName("id")
        private String id;
        /**
         * 状态类型
         */
        @SerializedName("flowStatusType")
        private String flowStatusType;

        /**
         * Returns the raw field, which is null when the payload omits the key; only
         * getFlowTypeName goes through StringUtils.safeString.
         */
        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public String getFlowType() {
            return flowType;
        }

        public String getFlowTypeImg() {
            return flowTypeImg;
        }

        public String getFlowTypeName() {
            return StringUtils.safeString(this.flowTypeName);
        }

        public String getId() {
            return id;
        }

        /**
         * Returns flowStatusType (key flowStatusType), not flowStatus. The two keys are separate
         * fields, and getFlowStatus reads the other one.
         */
        public String getStatus() {
            return flowStatusType;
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

        /**
         * Writes flowStatusType, the same field that getStatus reads, so this accessor pair is
         * named after neither JSON key.
         */
        public void setStatus(String flowStatusType) {
            this.flowStatusType = flowStatusType;
        }
    }
}
