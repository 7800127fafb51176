/*
 * Models a JSON reply for one order, read and written through Gson. Each @SerializedName ties a
 * field to its JSON key, so renaming a Java field is harmless but editing an annotation string
 * breaks the mapping. The outer object carries the reply codes, message and sign beside one nested
 * ResultBean that holds the order details. Only some ResultBean getters turn a missing string into
 * an empty one, so callers must check the rest for null.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderEntity {

    /**
     * The outer fields get no defaulting: a key absent from the JSON leaves its field null.
     * getResult also returns null when the reply has no result object, so check it before reading
     * order details.
     */
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("result")
    private ResultBean result;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    /**
     * Stored as received; nothing here computes or checks it.
     */
    @SerializedName("sign")
    private String sign;

    public String getResCode() {
        return resCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSign() {
        return sign;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Holds one order's fields as received. Gson fills it through the implicit no-argument
     * constructor, so a missing key leaves a String null and an int or long at 0.
     */
    public static class ResultBean {

        @SerializedName("amount")
        private String amount;
        @SerializedName("body")
        private String body;
        @SerializedName("channelId")
        private String channelId;
        @SerializedName("channelOrderNo")
        private String channelOrderNo;
        @SerializedName("clientIp")
        private String clientIp;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("currency")
        private String currency;
        @SerializedName("device")
        private String device;
        @SerializedName("errCode")
        private String errCode;
        @SerializedName("errMsg")
        private String errMsg;
        @SerializedName("extra")
        private String extra;
        @SerializedName("mchId")
        private String mchId;
        @SerializedName("mchOrderNo")
        private String mchOrderNo;
        @SerializedName("mobile")
        private String mobile;
        /**
         * Numeric fields cannot hold null. A reply without notifyCount, num, paySuccTime,
         * updateTime or userId reads back as 0, which looks the same as a real zero.
         */
        @SerializedName("notifyCount")
        private int notifyCount;
        @SerializedName("notifyUrl")
        private String notifyUrl;
        @SerializedName("num")
        private int num;
        @SerializedName("param1")
        private String param1;
        @SerializedName("payOrderId")
        private String payOrderId;
        /**
         * paySuccTime and updateTime are held as long while createTime is a String, so comparing
         * creation with update times needs createTime parsed first.
         */
        @SerializedName("paySuccTime")
        private long paySuccTime;
        @SerializedName("qpLogo")
        private String qpLogo;
        @SerializedName("status")
        private String status;
        @SerializedName("subject")
        private String subject;
        @SerializedName("updateTime")
        private long updateTime;
        @SerializedName("userId")
        private int userId;

        /**
         * Maps null to the empty string and passes any other value through unchanged: null becomes
         * "" and "100" stays "100". Only the getters for amount, body, channelId, createTime,
         * payOrderId, qpLogo and status use it.
         */
        private String defaultValue(String v) {
            return v == null ? "" : v;
        }

        /**
         * Never returns null: an absent amount reads as "", so code that parses it as a number
         * must handle the empty string.
         */
        public String getAmount() { return defaultValue(amount); }

        public String getBody() { return defaultValue(body); }

        public String getChannelId() { return defaultValue(channelId); }

        /**
         * Unlike the defaulted getters, this one and the other plain getters return the raw field,
         * which is null when the key was absent.
         */
        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getCreateTime() { return defaultValue(createTime); }

        public String getCurrency() {
            return currency;
        }

        public String getDevice() {
            return device;
        }

        public String getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getExtra() {
            return extra;
        }

        public String getMchId() {
            return mchId;
        }

        public String getMchOrderNo() {
            return mchOrderNo;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNotifyCount() {
            return notifyCount;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public int getNum() {
            return num;
        }

        public String getParam1() {
            return param1;
        }

        public String getPayOrderId() { return defaultValue(payOrderId); }

        public long getPaySuccTime() {
            return paySuccTime;
        }

        public String getQpLogo() { return defaultValue(qpLogo); }

        /**
         * Returns "" rather than null when status is missing, so an equals check against a known
         * status simply fails instead of throwing.
         */
        public String getStatus() { return defaultValue(status); }

        public String getSubject() {
            return subject;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Setters store the argument as given, including null. Defaulting happens only on read, so
         * after setAmount(null), getAmount still returns "".
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setMchOrderNo(String mchOrderNo) {
            this.mchOrderNo = mchOrderNo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNotifyCount(int notifyCount) {
            this.notifyCount = notifyCount;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPaySuccTime(long paySuccTime) {
            this.paySuccTime = paySuccTime;
        }

        public void setQpLogo(String qpLogo) {
            this.qpLogo = qpLogo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
