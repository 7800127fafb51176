package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.widget.TextView;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.network.AppConfig;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** The commission withdraw page shows the commission and the least amount in yuan; its title's right button opens the withdraw records, none yet. */
@RunWith(RobolectricTestRunner.class)
public class CommissionWithdrawTest {
    @Test
    public void theCommissionPageShowsTheAmountsAndOpensTheRecords() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700002626");
        WdActivity.start(tab.main, String.valueOf(UserManager.getUid()), 0, 2500, 2500, "1000");
        Activity withdraw = LoggedInAccountTab.next(tab.main, WdActivity.class);
        assertEquals("25", ((TextView) withdraw.findViewById(IdRes2.bw9)).getText().toString());
        assertTrue(shows(withdraw.findViewById(IdRes2.jp), "10元"));
        tap(((CommonTitleBar) withdraw.findViewById(IdRes2.mw)).getRightImageButton());
        Activity records = LoggedInAccountTab.next(withdraw, UWActivity.class);
        assertEquals("25", ((TextView) records.findViewById(IdRes2.bxj)).getText().toString());
        assertTrue(settleUntil(() -> shows(records.findViewById(IdRes2.mf), "没有数据")));
        assertEquals("0", ((TextView) records.findViewById(IdRes2.bxh)).getText().toString());
    }

    @Test
    public void theCommissionPageLabelsShowNoPlusSign() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700002727");
        WdActivity.start(tab.main, String.valueOf(UserManager.getUid()), 0, 2500, 2500, "1000");
        Activity withdraw = LoggedInAccountTab.next(tab.main, WdActivity.class);
        assertEquals("可" + AppConfig.WITHDRAW_WORD + "金额", ((TextView) withdraw.findViewById(IdRes2.rd6)).getText().toString());
        assertEquals("已" + AppConfig.WITHDRAW_WORD + "金额", ((TextView) withdraw.findViewById(IdRes2.rdl)).getText().toString());
        assertEquals(AppConfig.WITHDRAW_WORD + "金额", ((TextView) withdraw.findViewById(IdRes2.rwz)).getText().toString());
    }
}
