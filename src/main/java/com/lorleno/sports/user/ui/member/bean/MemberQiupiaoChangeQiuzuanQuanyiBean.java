package com.lorleno.sports.user.ui.member.bean;

/**
 * What the user may exchange from tickets to diamonds: the rate, the flow limits and the times and
 * amounts allowed and left.
 */
public class MemberQiupiaoChangeQiuzuanQuanyiBean {
    private int exchangeRate;
    private int limitFlow;
    private int effectFlow;
    private int allowedTimes;
    private int remainTimes;
    private float allowedWalletAmount;
    private float remainWalletAmount;

    public int getExchangeRate() {
        return exchangeRate;
    }

    public int getLimitFlow() {
        return limitFlow;
    }

    public int getEffectFlow() {
        return effectFlow;
    }

    public int getAllowedTimes() {
        return allowedTimes;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public float getAllowedWalletAmount() {
        return allowedWalletAmount;
    }

    public float getRemainWalletAmount() {
        return remainWalletAmount;
    }
}
