package com.lorleno.sports.user.ui.login;
import static launch.JobSteps.*;
import static org.junit.Assert.*;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.lorleno.sports.R;
import com.lorleno.sports.user.data.ThirdLoginData;
import com.lorleno.sports.user.ui.account.AccountFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import app.res.IdRes2;
import stubserver.StubServer;
/** A third-party account without a phone binds a number by SMS code (the page opened as the log-in screen opens it: the sign-in stand-in never hands one back); the sign-in service refuses, and the page stays. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyBindPhoneTest {
    @Test
    public void theBindingReachesTheSignInServiceWhichRefusesIt() throws Exception {
        var main = openMainScreen();
        tap(tab(main, AccountFragment.class).requireView().findViewById(R.id.nickname_text));
        Activity login = next(main, InGalActivity.class);
        ThirdLoginData account = new ThirdLoginData();
        account.setOpenId("wx-open-5151");
        account.setNickName("微信用户");
        account.setThirdType("7");
        OLiveActivity.launch(login, account);
        Activity bind = next(login, OLiveActivity.class);
        ((EditText) bind.findViewById(IdRes2.et_phone)).setText("13700005151");
        tap(bind.findViewById(IdRes2.tv_send_code));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(settleUntil(() -> StubServer.sentCode("13700005151") != null));
        ((EditText) bind.findViewById(IdRes2.et_code)).setText(StubServer.sentCode("13700005151"));
        tap(bind.findViewById(IdRes2.tv_submit));
        assertTrue(settleUntil(() -> "第三方登录暂未开通".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void theAreaRowPicksAnotherRegionWhoseNumberGetsACode() throws Exception {
        var main = openMainScreen();
        tap(tab(main, AccountFragment.class).requireView().findViewById(R.id.nickname_text));
        Activity login = next(main, InGalActivity.class);
        OLiveActivity.launch(login, new ThirdLoginData());
        Activity bind = next(login, OLiveActivity.class);
        tap(bind.findViewById(IdRes2.ll_area));
        PopupWindow picker = Shadows.shadowOf(bind.getApplication()).getLatestPopupWindow();
        assertNotNull(picker);
        ListView areas = (ListView) ((ViewGroup) picker.getContentView()).getChildAt(2);
        int hongKong = 0;
        while (!areas.getItemAtPosition(hongKong).toString().endsWith("+852")) {
            hongKong++;
        }
        areas.performItemClick(null, hongKong, hongKong);
        ((EditText) bind.findViewById(IdRes2.et_phone)).setText("91235151"); // a Hong Kong number: too short for +86
        tap(bind.findViewById(IdRes2.tv_send_code));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(settleUntil(() -> StubServer.sentCode("91235151") != null));
    }
}
