package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.user.data.UpdateUserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import app.res.AppIds;
import app.res.IdRes2;
import app.res.StringRes;
import stubserver.StubServer;
import static launch.JobSteps.tap;
import static launch.JobSteps.shows;
import static launch.JobSteps.signIn;
/** A logged-in user sets the login password by SMS code in the profile editor, and the number then logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Test
    public void aPasswordSetByCodeLogsTheNumberIn() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001313");
        tap(tab.account.requireView().findViewById(R.id.nickname_text));
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(IdRes2.tv_edit_intro).isShown()));
        tap(home.findViewById(IdRes2.tv_edit_intro));
        Activity intro = LoggedInAccountTab.next(home, IntroActivity.class);
        assertTrue(settleUntil(() -> intro.findViewById(IdRes2.pwd_item).isShown()));
        tap(intro.findViewById(IdRes2.pwd_item));
        Activity edit = LoggedInAccountTab.next(intro, EditProfileActivity.class);
        tap(edit.findViewById(AppIds.get_code_button));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)); // the captcha
        assertTrue(settleUntil(() -> StubServer.sentCode("13700001313") != null));
        var token = EditProfileActivity.class.getDeclaredField("token"); // fetched after the code is sent; the screen shows nothing of it
        token.setAccessible(true);
        assertTrue(settleUntil(() -> { try { return !"".equals(token.get(edit)); } catch (IllegalAccessException e) { throw new AssertionError(e); } }));
        ((EditText) edit.findViewById(AppIds.verify_code_input)).setText(StubServer.sentCode("13700001313"));
        ((EditText) edit.findViewById(AppIds.password_input)).setText("secret99");
        tap(edit.findViewById(AppIds.confirm_button));
        assertTrue(settleUntil(edit::isFinishing));
        assertTrue(LoggedInAccountTab.call(tab.server + "/s3P?userName=13700001313&passWord=secret99", "").contains("\"code\":200"));
    }

    @Test
    public void aPasswordSetElsewhereTurnsThePasswordRowIntoModify() throws Exception {
        StubServer.startForTests();
        signIn("13700001414");
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(shows(intro.findViewById(IdRes2.pwd_item), intro.getString(StringRes.set_password)));
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", "")); // as the password editor posts once the password is set
        assertTrue(settleUntil(() -> shows(intro.findViewById(IdRes2.pwd_item), intro.getString(StringRes.modify_password))));
    }
}
