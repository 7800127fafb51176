package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.tk.UnpaidRecharge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A user with diamonds and an unpaid recharge opens the wallet from the account tab: it shows the balance, and its records list the recharge. */
@RunWith(RobolectricTestRunner.class)
public class WalletRechargeTest {
    @Test
    public void theWalletShowsTheBalanceAndItsRecordsListTheRecharge() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003535");
        StubServer.topUp(UserManager.getUid(), 1250);
        String order = UnpaidRecharge.place(30);
        tap(tab.account.requireView().findViewById(R.id.balance_value)); // the 余额 row
        assertNotNull(org.robolectric.Shadows.shadowOf(tab.main).peekNextStartedActivity()); // it opens the wallet
        Activity wallet = LoggedInAccountTab.next(tab.main, WalletActivity.class);
        assertTrue(settleUntil(() -> "12.5".contentEquals(((TextView) wallet.findViewById(IdRes2.bf9)).getText())));
        assertTrue("the pay and exchange pages get the screen's height", wallet.findViewById(IdRes2.bxz).getHeight() > 0);
        tap(((CommonTitleBar) wallet.findViewById(IdRes2.mw)).getRightTextView());
        Activity records = LoggedInAccountTab.next(wallet, ScheduleLiveActivity.class);
        View page = records.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, order)));
    }
}
