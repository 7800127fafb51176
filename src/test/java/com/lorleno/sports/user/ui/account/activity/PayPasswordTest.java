package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.widget.AnimationEditText;
import com.lorleno.sports.common.widget.CommonTitleBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import app.res.IdRes2;
import stubserver.StubServer;
/** A user sets a pay password from the settings with the SMS code: the page asks for a first one, and the payment server refuses it. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    @Test
    public void settingAPayPasswordIsRefusedByThePaymentServer() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700002121");
        tab.account.requireView().findViewById(R.id.notification_icon).performClick();
        Activity settings = LoggedInAccountTab.next(tab.main, SystemNotificationActivity.class);
        LoggedInAccountTab.tap(settings.findViewById(IdRes2.tv_quit));
        Activity pay = LoggedInAccountTab.next(settings, StreamSetupActivity.class);
        CommonTitleBar title = pay.findViewById(IdRes2.title_bar);
        assertTrue(settleUntil(() -> "设置密码".contentEquals(title.getCenterTextView().getText())));
        pay.findViewById(IdRes2.send_code_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(settleUntil(() -> StubServer.sentCode("13700002121") != null));
        ((AnimationEditText) pay.findViewById(IdRes2.new_password_edit)).setText("246810");
        ((AnimationEditText) pay.findViewById(IdRes2.confirm_password_edit)).setText("246810");
        ((EditText) pay.findViewById(IdRes2.verify_code_edit)).setText(StubServer.sentCode("13700002121"));
        Thread.sleep(600); // typing takes a user longer than the half second in which the app ignores a second tap
        LoggedInAccountTab.tap(pay.findViewById(IdRes2.confirm_button));
        assertTrue(settleUntil(() -> "提现暂未开通".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());
    }
}
