package com.lorleno.sports.user.ui.tk;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.lorleno.sports.user.data.RechargeEntity;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import callback.ResultCallback;
import launch.JobSteps;
/** The bill records opened on their recharge page list the user's recharge, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillRecordsTest {
    @Test
    public void theRechargePageListsTheUnpaidRecharge() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        JobSteps.signIn("13700002525");
        String[] order = new String[1];
        new UserHttpApi().recharge("WX_APP", 30, "充值", "球钻充值", new ResultCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity data) {
                order[0] = data.getPayOrderId();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        assertTrue(settleUntil(() -> order[0] != null));
        Activity bills = Robolectric.buildActivity(UFindPasActivity.class, new Intent(main, UFindPasActivity.class).putExtra("index", 1)).setup().get();
        View page = bills.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, order[0]) && shows(page, "待付款")));
    }
}
