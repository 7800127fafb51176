package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A logged-in user moves the account to a new number by the code sent to it, in the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    @Test
    public void aCodeSentToTheNewNumberMovesTheAccountToIt() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001414");
        tap(tab.account.requireView().findViewById(R.id.nickname_text));
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(app.res.IdRes2.tv_edit_intro).isShown()));
        tap(home.findViewById(app.res.IdRes2.tv_edit_intro));
        Activity intro = LoggedInAccountTab.next(home, IntroActivity.class);
        assertTrue(settleUntil(() -> intro.findViewById(app.res.IdRes2.mobile_item).isShown()));
        tap(intro.findViewById(app.res.IdRes2.mobile_item));
        Activity edit = LoggedInAccountTab.next(intro, MesDetailsActivity.class);
        ((EditText) edit.findViewById(IdRes2.et_phone)).setText("13700001515");
        tap(edit.findViewById(IdRes2.tv_send_code));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)); // the captcha
        assertTrue(settleUntil(() -> StubServer.sentCode("13700001515") != null));
        ((EditText) edit.findViewById(IdRes2.et_code)).setText(StubServer.sentCode("13700001515"));
        tap(edit.findViewById(IdRes2.btn_submit));
        assertTrue(settleUntil(edit::isFinishing));
        assertTrue(settleUntil(() -> "13700001515".equals(UserManager.getUserInfo().getMobile())));
        assertTrue(LoggedInAccountTab.call(tab.server + "/s4l", UserManager.getToken()).contains("\"mobile\":\"13700001515\""));
    }
}
