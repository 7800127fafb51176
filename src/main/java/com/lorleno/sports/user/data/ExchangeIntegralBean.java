/*
 * Gson-mapped result of an integral exchange: a success flag plus the integral and wallet amounts,
 * kept as strings so nothing here parses them as numbers.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class ExchangeIntegralBean {

    /**
     * Stays false when the JSON has no exchangeStatus, because Gson leaves absent fields at their
     * Java default.
     */
    @SerializedName("exchangeStatus")
    public boolean exchangeStatus;
    @SerializedName("integralAmount")
    public String integralAmount;
    @SerializedName("walletAmount")
    public String walletAmount;

    public String getIntegralAmount() {
        return this.integralAmount;
    }

    public String getWalletAmount() {
        return this.walletAmount;
    }

    public boolean isExchangeStatus() {
        return this.exchangeStatus;
    }

    public void setExchangeStatus(boolean exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String toString() {
        return "ExchangeIntegralBean{exchangeStatus=" + this.exchangeStatus + ", integralAmount='" + this.integralAmount + "', walletAmount='" + this.walletAmount + "'}";
    }
}
