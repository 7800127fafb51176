/*
 * Describes one page of draw records read by Gson. The outer class fixes ResponseListBean's
 * element type to the nested WdItemBean, a non-static inner class, so building one with new needs
 * an enclosing instance. Its sixteen string fields are bound to keys for amounts, account and bank
 * details, approval data, identity fields and status. No getter parses or checks a value beyond
 * the safeString call.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.data.bean.ResponseListBean;

public class WdrawalListBean extends ResponseListBean<WdrawalListBean.WdItemBean> {


    /**
     * Every getter here passes its field through StringUtils.safeString, while setters store
     * values unchanged; keep that pattern when adding fields so every key gets the same handling
     * on read.
     */
    public class WdItemBean {

        @SerializedName("account")
        private String account;
        /**
         * actualAmount and amount are separate keys kept as strings. Any difference between them
         * comes from the payload, not from this class.
         */
        @SerializedName("actualAmount")
        private String actualAmount;
        @SerializedName("amount")
        private String amount;
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("approvalBy")
        private String approvalBy;
        @SerializedName("approvalTime")
        private String approvalTime;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("bankType")
        private String bankType;
        /**
         * createTime, like approvalTime, is a plain string with no date parsing here, so sorting
         * these values directly compares text, not time.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("memo")
        private String memo;
        /**
         * mobile is kept as a string, so leading zeros or a leading plus sign in the payload are
         * preserved.
         */
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("name")
        private String name;
        @SerializedName("nickname")
        private String nickname;
        /**
         * orderId is a string, so ids beyond the int or long range still read without overflow.
         */
        @SerializedName("orderId")
        private String orderId;
        /**
         * status is text, so callers compare it with equals against the exact string sent, not as
         * a number.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("userId")
        private String userId;

        public String getAccount() {
            return StringUtils.safeString(account);
        }

        public String getActualAmount() {
            return StringUtils.safeString(actualAmount);
        }

        public String getAmount() {
            return StringUtils.safeString(amount);
        }

        public String getAnchorId() {
            return StringUtils.safeString(anchorId);
        }

        public String getApprovalBy() {
            return StringUtils.safeString(approvalBy);
        }

        public String getApprovalTime() {
            return StringUtils.safeString(approvalTime);
        }

        public String getBankName() {
            return StringUtils.safeString(bankName);
        }

        public String getBankType() {
            return StringUtils.safeString(bankType);
        }

        public String getCreateTime() {
            return StringUtils.safeString(createTime);
        }

        public String getMemo() {
            return StringUtils.safeString(memo);
        }

        public String getMobile() {
            return StringUtils.safeString(mobile);
        }

        public String getName() {
            return StringUtils.safeString(name);
        }

        public String getNickname() {
            return StringUtils.safeString(nickname);
        }

        public String getOrderId() {
            return StringUtils.safeString(orderId);
        }

        /**
         * Reads status through safeString like the other getters, so a caller testing for null
         * sees what safeString yields for an absent key rather than the raw field.
         */
        public String getStatus() {
            return StringUtils.safeString(status);
        }

        public String getUserId() {
            return StringUtils.safeString(userId);
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setApprovalBy(String approvalBy) {
            this.approvalBy = approvalBy;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Setters keep values as given, including null. Only reads pass through safeString, so the
         * field itself can still hold null after setStatus(null).
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
