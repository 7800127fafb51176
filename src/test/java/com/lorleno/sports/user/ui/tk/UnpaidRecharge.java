package com.lorleno.sports.user.ui.tk;
import static org.junit.Assert.assertTrue;
import static launch.JobSteps.settleUntil;
import com.lorleno.sports.user.data.RechargeEntity;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import callback.ResultCallback;
import launch.JobSteps;
/** Test helper: the main screen, where a signed-in user has placed a recharge that the payment server leaves unpaid. */
public final class UnpaidRecharge {
    final SkinMActivity main;
    final String orderId;

    UnpaidRecharge(String phone, int amount) throws Exception {
        main = JobSteps.openMainScreen();
        JobSteps.signIn(phone);
        orderId = place(amount);
    }

    /** Places a recharge of the amount for the signed-in user and returns its order number once the server has answered. */
    public static String place(int amount) {
        String[] order = new String[1];
        new UserHttpApi().recharge("WX_APP", amount, "充值", "球钻充值", new ResultCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity data) {
                order[0] = data.getPayOrderId();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        assertTrue(settleUntil(() -> order[0] != null));
        return order[0];
    }
}
