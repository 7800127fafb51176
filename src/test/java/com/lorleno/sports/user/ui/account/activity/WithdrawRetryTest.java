package com.lorleno.sports.user.ui.account.activity;

import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.lorleno.sports.common.manager.UserManager;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.Ids;
import stubserver.StubServer;
import static launch.JobSteps.tap;

/** A guest's withdraw page shows the server's log-in error; once signed in, its retry loads the purse again and shows the balance. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRetryTest {

    @Test
    public void theWithdrawRetryLoadsThePurseAfterSigningIn() throws Exception {
        Activity main = JobSteps.openMainScreen();
        FootRActivity.start(main, 0);
        Activity withdraw = JobSteps.next(main, FootRActivity.class);
        assertTrue(settleUntil(() -> shows(withdraw.findViewById(Ids.placeholder_view), "请先登录")));
        JobSteps.signIn("13700004848");
        StubServer.topUp(UserManager.getUid(), 1250);
        tap(withdraw.findViewById(Ids.placeholder_view));
        assertTrue(settleUntil(() -> "12.5".contentEquals(((TextView) withdraw.findViewById(Ids.tv_balance)).getText())));
    }
}
