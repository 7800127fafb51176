package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.baselib.widget.AnimationEditText;
import com.lorleno.sports.common.manager.UserManager;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import app.res.IdRes2;
import res.Ids;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A user with diamonds opens the withdraw page: it shows the balance, and a withdrawal to the purse asks first for a pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Test
    public void theWithdrawPageShowsTheBalanceAndAWithdrawalAsksForAPayPassword() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700002222");
        StubServer.topUp(UserManager.getUid(), 1250);
        FootRActivity.start(tab.main, 0);
        Activity withdraw = LoggedInAccountTab.next(tab.main, FootRActivity.class);
        assertTrue(settleUntil(() -> "12.5".contentEquals(((TextView) withdraw.findViewById(Ids.tv_balance)).getText())));
        tap(withdraw.findViewById(Ids.ll_consumer_purse));
        Activity purse = LoggedInAccountTab.next(withdraw, WdConsumerPurseActivity.class);
        assertTrue(settleUntil(() -> "12.5".contentEquals(((TextView) purse.findViewById(IdRes2.tv_purse)).getText())));
        ((AnimationEditText) purse.findViewById(IdRes2.et_amount)).setText("10");
        tap(purse.findViewById(IdRes2.btn_confirm));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && shows(ask.getWindow().getDecorView(), purse.getString(app.res.StringRes.rt_sure_set_pwd)));
        ArrayList<View> confirm = new ArrayList<>();
        ask.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(confirm.get(0));
        assertNotNull(LoggedInAccountTab.next(purse, StreamSetupActivity.class));
    }
}
