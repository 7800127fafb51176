package com.lorleno.sports.common.data.bean;

/**
 * The user's points balance (CommonVM.integralBalanceData). Nothing reads its fields.
 */
public class IntegralBalance {
}
