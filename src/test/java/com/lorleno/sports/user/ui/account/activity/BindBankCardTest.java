package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import app.res.IdRes2;
import res.Ids;
import static launch.JobSteps.tap;
/** A user with no bank card taps the bank card row of the withdraw page: the binding page shows the phone its code goes to, and asks for a bank. */
@RunWith(RobolectricTestRunner.class)
public class BindBankCardTest {
    @Test
    public void theBankCardRowOpensTheBindingPageForTheUsersPhone() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700002323");
        FootRActivity.start(tab.main, 0);
        Activity withdraw = LoggedInAccountTab.next(tab.main, FootRActivity.class);
        assertTrue(settleUntil(() -> ((TextView) withdraw.findViewById(Ids.tv_balance)).length() > 0));
        tap(withdraw.findViewById(Ids.ll_bank_card));
        Activity bind = LoggedInAccountTab.next(withdraw, CirDetailActivity.class);
        assertEquals("已绑定手机号：137****2323", ((TextView) bind.findViewById(IdRes2.tv_phone)).getText().toString());
        tap(bind.findViewById(IdRes2.tv_submit));
        assertEquals(bind.getString(app.res.StringRes.select_bank_hint), ShadowToast.getTextOfLatestToast());
    }
}
