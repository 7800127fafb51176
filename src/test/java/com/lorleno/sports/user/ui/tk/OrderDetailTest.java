package com.lorleno.sports.user.ui.tk;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
/** A recharge that the payment server leaves unpaid opens in the order detail: its number, its amount, and that it waits for payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Test
    public void anUnpaidRechargeShowsAsWaitingForPayment() throws Exception {
        UnpaidRecharge recharge = new UnpaidRecharge("13700002424", 25);
        UMesActivity.start(recharge.main, recharge.orderId, false);
        Activity detail = JobSteps.next(recharge.main, UMesActivity.class);
        View page = detail.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "待付款") && shows(page, recharge.orderId) && shows(page, "+25") && shows(page, "球钻充值")));
        JobSteps.tap(detail.findViewById(app.res.IdRes2.bms)); // 立即支付: the order carries no pay parameters for the payment SDK
        assertEquals("支付渠道出错,请联系客服~", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
