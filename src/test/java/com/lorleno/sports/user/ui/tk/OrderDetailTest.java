package com.lorleno.sports.user.ui.tk;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.View;
import com.lorleno.sports.user.data.RechargeEntity;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import callback.ResultCallback;
import launch.JobSteps;
/** A recharge that the payment server leaves unpaid opens in the order detail: its number, its amount, and that it waits for payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Test
    public void anUnpaidRechargeShowsAsWaitingForPayment() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        JobSteps.signIn("13700002424");
        String[] order = new String[1];
        new UserHttpApi().recharge("WX_APP", 25, "充值", "球钻充值", new ResultCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity data) {
                order[0] = data.getPayOrderId();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        assertTrue(settleUntil(() -> order[0] != null));
        UMesActivity.start(main, order[0], false);
        Activity detail = JobSteps.next(main, UMesActivity.class);
        View page = detail.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "待付款") && shows(page, order[0]) && shows(page, "+25") && shows(page, "球钻充值")));
    }
}
