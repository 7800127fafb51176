package com.lorleno.sports.qmty.data;

import java.io.Serializable;

/** The limits of the diamond exchange: times and amount allowed and left, the flows and the rate. */
public class ExchangeLimit implements Serializable {
    private String allowedTimes;
    private String remainTimes;
    private String allowedAmount;
    private String remainAmount;
    private String limitFlow;
    private String effectFlow;
    private String exchangeRate;

    public String getAllowedTimes() {
        return allowedTimes;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public String getAllowedAmount() {
        return allowedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public String getLimitFlow() {
        return limitFlow;
    }

    public String getEffectFlow() {
        return effectFlow;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }
}
