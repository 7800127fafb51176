package com.lorleno.sports.base.user.bean;

import app.network.AppConfig;

/**
 * The rule of the following-list activity: the least amount and its explanation.
 */
public class ActRule {
    public static final String GET_ACTIVITY_RULE = AppConfig.servicePrefix + "-usercenter/get/activity/rule";

    private String leastMoney;
    private String ruleExplain;

    public String getLeastMoney() {
        return leastMoney;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }
}
