package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.tk.UMesActivity;
import com.lorleno.sports.user.ui.tk.UnpaidRecharge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** The wallet from the account tab: it shows the balance and lists a recharge in its records; a recharge through a picked channel is left unpaid. */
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
        tap(wallet.findViewById(IdRes2.bxu)); // the exchange tab
        assertEquals(1, ((ViewPager2) wallet.findViewById(IdRes2.bxz)).getCurrentItem());
        tap(wallet.findViewById(IdRes2.iv_exchange_submit)); // 兑换 asks for the exchange channel, which the server does not give
        assertTrue(settleUntil(() -> "兑换渠道异常".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        assertTrue(shows(wallet.findViewById(IdRes2.bf2), "充值"));
        tap(wallet.findViewById(IdRes2.bf2)); // back to the recharge tab, where the agreement link is
        assertTrue(shows(wallet.findViewById(IdRes2.walletAgreement), "充值服务协议"));
        tap(wallet.findViewById(IdRes2.walletAgreement));
        WebView agreement = LoggedInAccountTab.next(wallet, WebActivity.class).findViewById(res.ViewIds.web_view);
        assertTrue(Shadows.shadowOf(agreement).getLastLoadedUrl().endsWith("/html/recharge-service-agreement.html"));
        tap(((CommonTitleBar) wallet.findViewById(IdRes2.mw)).getRightTextView());
        Activity records = LoggedInAccountTab.next(wallet, ScheduleLiveActivity.class);
        View page = records.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, order)));
        tap(records.findViewById(IdRes2.b90)); // back to the wallet
        assertTrue(records.isFinishing());
    }

    @Test
    public void aRechargeOfATypedAmountThroughAPickedChannelIsLeftUnpaidAndTheBalanceStays() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003536");
        StubServer.topUp(UserManager.getUid(), 1250);
        tap(tab.account.requireView().findViewById(R.id.recharge_text)); // 充值
        Activity wallet = LoggedInAccountTab.next(tab.main, WalletActivity.class);
        RecyclerView channels = wallet.findViewById(IdRes2.walletTabs);
        assertTrue(settleUntil(() -> channels.getChildCount() == 2)); // 微信支付, 支付宝支付
        tap(channels.getChildAt(1));
        EditText amount = wallet.findViewById(IdRes2.amountInput);
        tap(amount);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) // the finger on the input: no preset is chosen now
            amount.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1, 1, 0));
        amount.setText("6");
        amount.setText(""); // the typed amount deleted: nothing is left to pay, and no order is placed
        tap(wallet.findViewById(IdRes2.bx3));
        assertTrue(settleUntil(() -> app.network.AppConfig.AMOUNT_ERROR.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        assertNull(org.robolectric.Shadows.shadowOf(wallet).peekNextStartedActivity());
        launch.JobSteps.settle(5); // the pay button takes no second tap within 1.5 s
        amount.setText("66");
        tap(wallet.findViewById(IdRes2.bx3)); // 立即支付: the payment stand-in answers unpaid, and the order opens
        assertTrue(settleUntil(() -> org.robolectric.Shadows.shadowOf(wallet).peekNextStartedActivity() != null));
        View order = LoggedInAccountTab.next(wallet, UMesActivity.class).getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(order, "待付款") && shows(order, "+66") && shows(order, "支付宝支付")));
        assertTrue(LoggedInAccountTab.call(tab.server + "/s3n", UserManager.getToken()).contains("\"balance\":1250"));
    }

    @Test
    public void aTypedAmountOneDigitOverTheMaximumIsTrimmedAndThatAmountIsPaid() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003537");
        tap(tab.account.requireView().findViewById(R.id.recharge_text)); // 充值
        Activity wallet = LoggedInAccountTab.next(tab.main, WalletActivity.class);
        RecyclerView channels = wallet.findViewById(IdRes2.walletTabs);
        assertTrue(settleUntil(() -> channels.getChildCount() == 2));
        tap(channels.getChildAt(1)); // 支付宝支付
        EditText amount = wallet.findViewById(IdRes2.amountInput);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            amount.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1, 1, 0));
        amount.setText("5000");
        amount.getText().append("1"); // one digit past the channel's maximum of 5000: the input drops it
        assertEquals("5000", amount.getText().toString());
        tap(wallet.findViewById(IdRes2.bx3)); // 立即支付 pays the 5000 that the input shows
        assertTrue(settleUntil(() -> org.robolectric.Shadows.shadowOf(wallet).peekNextStartedActivity() != null));
        View order = LoggedInAccountTab.next(wallet, UMesActivity.class).getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(order, "+5000")));
    }
}
