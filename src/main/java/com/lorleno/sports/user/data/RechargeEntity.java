/*
 * Holds a recharge response: order and return fields, a nested UrlBean for pay URLs, and a
 * separate PayParamsBean for payment parameters, all filled by Gson through the serialized names.
 * Some getters turn null into an empty string through defaultV. getPrepayId, getSign, getRetCode
 * and getData return the raw field, so only those need a null check by callers.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.common.base.template.BaseTemplate;

import java.io.Serializable;

public class RechargeEntity extends BaseTemplate implements Serializable {

    /**
     * Kept as a plain string. No field of this class has the PayParamsBean type.
     */
    @SerializedName("payParams")
    private String payParams;
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("sign")
    private String sign;
    @SerializedName("data")
    private UrlBean data;
    @SerializedName("payOrderId")
    private String payOrderId;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("retCode")
    private String retCode;

    /**
     * null becomes "", and any other value, including "", comes back unchanged.
     */
    private String defaultV(String value){
        if (value==null){
            return "";
        }
        return  value;
    }

    public UrlBean getData() {
        return data;
    }

    public String getPayOrderId() {
        return defaultV(payOrderId);
    }

    public String getPayParams() {
        return defaultV(payParams);
    }

    public String getPrepayId() {
        return prepayId;
    }

    /**
     * retCode and resCode are separate fields, and only resCode is defaulted to "".
     */
    public String getRetCode() {
        return retCode;
    }

    public String getResCode() {
        return defaultV(resCode);
    }

    public String getRetMsg() {
        return defaultV(retMsg);
    }

    public String getSign() {
        return sign;
    }

    public void setData(UrlBean data) {
        this.data = data;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Not static, so each instance holds a reference to an enclosing RechargeEntity, and Java
     * serialization of a UrlBean writes that outer object too.
     */
    public class UrlBean implements Serializable {

        /**
         * payUrl and pay_url take two JSON spellings into separate fields. Neither getter falls
         * back to the other, so a caller has to check both.
         */
        @SerializedName("payUrl")
        private String payUrl;
        @SerializedName("pay_url")
        private String pay_url;
        @SerializedName("sign")
        private String sign;
        @SerializedName("trade_no")
        private String trade_no;

        public String getPayUrl() {

            return payUrl;
        }

        public String getPay_url() {
            return pay_url;
        }

        public String getSign() {
            return sign;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }

    /**
     * Static and, unlike the other types here, not Serializable. Every getter except
     * getPackageValue turns null into "".
     */
    public static class PayParamsBean {
        @SerializedName("packageValue")
        private String packageValue;
        @SerializedName("timeStamp")
        private String timeStamp;
        @SerializedName("partnerId")
        private String partnerId;
        @SerializedName("sign")
        private String sign;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("nonceStr")
        private String nonceStr;
        @SerializedName("appId")
        private String appId;


        /**
         * A private copy of the outer defaultV, because a static nested class has no enclosing
         * instance on which to call the outer instance method.
         */
        private String defaultV(String value){
            if (value==null){
                return "";
            }
            return  value;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getTimeStamp() {
            return defaultV(timeStamp);
        }

        public String getPartnerId() {
            return defaultV(partnerId);
        }

        public String getSign() {
            return defaultV(sign);
        }

        public String getPrepayId() {
            return defaultV(prepayId);
        }

        public String getNonceStr() {
            return defaultV(nonceStr);
        }

        public String getAppId() {
            return defaultV(appId);
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }
    }
}
