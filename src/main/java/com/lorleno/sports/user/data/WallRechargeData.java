/*
 * Holds a wallet summary read by Gson: a page of wallet flow records plus monthly charge and
 * consume values kept as Strings. The page type, WalletFlowVOIPageBean, adds paging fields and a
 * list of RecordsBean to ResponseListBean. Each RecordsBean is one flow entry whose getters mostly
 * return stored text. The exceptions are getAmount, which formats the value, getCreateTime, which
 * converts it to long, and getPayType, which maps the channel id to one of two labels.
 */
package com.lorleno.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorleno.sports.common.data.bean.ResponseListBean;

import app.core.prefs.StringUtils;

import java.util.List;

public class WallRechargeData {

    @SerializedName("walletFlowVOIPage")
    private WalletFlowVOIPageBean walletFlowVOIPage;
    /**
     * Both monthly values are returned exactly as received, with no formatting, unlike RecordsBean
     * amounts, which go through formatAmount.
     */
    @SerializedName("chargeMonthly")
    private String chargeMonthly;
    @SerializedName("consumeMonthly")
    private String consumeMonthly;

    public WalletFlowVOIPageBean getWalletFlowVOIPage() {
        return walletFlowVOIPage;
    }

    public void setWalletFlowVOIPage(WalletFlowVOIPageBean walletFlowVOIPage) {
        this.walletFlowVOIPage = walletFlowVOIPage;
    }

    public String getChargeMonthly() {
        return chargeMonthly;
    }

    public void setChargeMonthly(String chargeMonthly) {
        this.chargeMonthly = chargeMonthly;
    }

    public String getConsumeMonthly() {
        return consumeMonthly;
    }

    public void setConsumeMonthly(String consumeMonthly) {
        this.consumeMonthly = consumeMonthly;
    }

    /**
     * Here total is an int, while size, current and pages are Strings, so the paging values need
     * different handling when compared or combined.
     */
    public static class WalletFlowVOIPageBean extends ResponseListBean<WalletFlowVOIPageBean> {

        @SerializedName("total")
        private int total;
        @SerializedName("size")
        private String size;
        @SerializedName("current")
        private String current;
        @SerializedName("searchCount")
        private boolean searchCount;
        @SerializedName("pages")
        private String pages;
        /**
         * Null when the key is absent, so callers should check it before iterating.
         */
        @SerializedName("records")
        private java.util.List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public java.util.List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(java.util.List<RecordsBean> records) {
            this.records = records;
        }


    }

    public static class RecordsBean {


        /**
         * channelId is also the value that getPayType inspects to choose its label.
         */
        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        private String createTime;
        private String flowType;
        private String logo;
        private String businessName;
        private String amount;
        private String payOrderId;
        private String expireTime;
        private String channelId;
        private String codeUrl;
        private String status;


        public String getLogo() {
            return logo;
        }

        /**
         * Passes the stored amount through StringUtils.formatAmount from app.core.prefs on each
         * call, while setAmount keeps the raw text, so the value read back is the formatted form
         * and not necessarily the text that was set.
         */
        public String getAmount() {
            return StringUtils.formatAmount(amount);
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setAmount(String amount) {
            this.amount = amount;

        }

        public String getBusinessName() {

            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        /**
         * The value is stored as the received String and converted to long on every call through
         * com.lorleno.sports.baselib.utils.StringUtils.toLong.
         */
        public long getCreateTime() {
            return com.lorleno.sports.baselib.utils.StringUtils.toLong(createTime);
        }

        public void setCreateTime(String time) {

            this.createTime = time;
        }

        public String getFlowType() {
            return flowType;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getPayType() {
            // A channelId that is non-empty and contains "ALIPAY", such as "X_ALIPAY", gives the
            // first label. A null or empty id, or any other id, gives the second; because contains
            // is case-sensitive, an id with lowercase "alipay" also gives the second.
            if (!TextUtils.isEmpty(channelId) && channelId.contains("ALIPAY")) {

                return "支付宝";
            } else {
                return "微信";
            }
        }

        public void setFlowType(String flowType) {
            this.flowType = flowType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }
    }
}
