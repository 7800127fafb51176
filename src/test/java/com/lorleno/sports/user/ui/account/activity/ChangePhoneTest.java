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
/** A logged-in user moves the account to a new number by the code sent to it, in the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    @Test
    public void aCodeSentToTheNewNumberMovesTheAccountToIt() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001414");
        tab.account.requireView().findViewById(R.id.nickname_text).performClick();
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(app.res.IdRes2.tv_edit_intro).isShown()));
        home.findViewById(app.res.IdRes2.tv_edit_intro).performClick();
        Activity intro = LoggedInAccountTab.next(home, IntroActivity.class);
        assertTrue(settleUntil(() -> intro.findViewById(app.res.IdRes2.mobile_item).isShown()));
        intro.findViewById(app.res.IdRes2.mobile_item).performClick();
        Activity edit = LoggedInAccountTab.next(intro, MesDetailsActivity.class);
        ((EditText) edit.findViewById(IdRes2.et_phone)).setText("13700001515");
        edit.findViewById(IdRes2.tv_send_code).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // the captcha
        assertTrue(settleUntil(() -> StubServer.sentCode("13700001515") != null));
        ((EditText) edit.findViewById(IdRes2.et_code)).setText(StubServer.sentCode("13700001515"));
        edit.findViewById(IdRes2.btn_submit).performClick();
        assertTrue(settleUntil(edit::isFinishing));
        assertTrue(settleUntil(() -> "13700001515".equals(UserManager.getUserInfo().getMobile())));
        assertTrue(LoggedInAccountTab.call(tab.server + "/s4l", UserManager.getToken()).contains("\"mobile\":\"13700001515\""));
    }
}
