package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MaterialDetailWallet {
    private String actualPrice;
    private double balance;
    private String integral;
    private String payType;
    private String topUpBalance;

    public String getActualPrice() {
        return actualPrice;
    }

    public double getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPayType() {
        return payType;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
