package com.lorleno.sports.user.data;

/**
 * The WeChat pay parameters of an order, parsed from the order's param1 JSON.
 */
public class OrderPayParamsEntity {
    private PayParamsBean payParams;

    public PayParamsBean getPayParams() {
        return payParams;
    }

    /** The same parameters as a recharge's. */
    public static class PayParamsBean extends RechargeEntity.PayParamsBean {
    }
}
