package com.lorleno.sports.user.ui.login;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import app.res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A guest logs in by SMS code from the account tab, which then shows the nickname. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @Test
    public void aCodeSentToANumberLogsItInAndTheAccountTabShowsTheNickname() throws Exception {
        var main = openMainScreen();
        TextView nickname = tab(main, AccountFragment.class).requireView().findViewById(R.id.nickname_text);
        assertEquals(main.getString(R.string.not_logged_in), nickname.getText().toString());
        tap(nickname);
        Activity login = next(main, InGalActivity.class);
        ((EditText) login.findViewById(IdRes2.phoneInput)).setText("13812345678");
        TextView send = login.findViewById(IdRes2.sendCodeButton); // its light blue word reads on its placeholder art
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(send.getCurrentTextColor(), ((android.graphics.drawable.BitmapDrawable) send.getBackground()).getBitmap().getPixel(0, 0)) >= 3);
        tap(send);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        settleUntil(() -> StubServer.sentCode("13812345678") != null);
        ((EditText) login.findViewById(IdRes2.verificationCodeInput)).setText(StubServer.sentCode("13812345678"));
        ((android.widget.CheckBox) login.findViewById(IdRes2.agreementCheckBox)).setChecked(true);
        tap(login.findViewById(IdRes2.loginButton));
        settleUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        // A new number goes on to set its password before the login ends.
        Activity setPassword = next(login, com.lorleno.sports.user.ui.account.activity.MainActivity.class);
        ((EditText) setPassword.findViewById(IdRes2.new_password_field)).setText("abc12345");
        ((EditText) setPassword.findViewById(IdRes2.confirm_password_field)).setText("abc12345");
        tap(setPassword.findViewById(IdRes2.confirm_button));
        settleUntil(() -> setPassword.isFinishing() && login.isFinishing() && "用户5678".equals(nickname.getText().toString()));
        assertTrue(setPassword.isFinishing() && login.isFinishing());
        assertEquals("用户5678", nickname.getText().toString());
    }

    @Test
    public void aCodeAskedForAfterACancelledPasswordCaptchaIsSent() throws Exception {
        var main = openMainScreen();
        tap(tab(main, AccountFragment.class).requireView().findViewById(R.id.nickname_text));
        Activity login = next(main, InGalActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) login.findViewById(IdRes2.loginTabLayout)).getChildAt(0);
        tap(tabs.getChildAt(1)); // the password tab
        ((EditText) login.findViewById(IdRes2.phoneInput)).setText("13812340001");
        ((EditText) login.findViewById(IdRes2.passwordInput)).setText("pass1234");
        ((android.widget.CheckBox) login.findViewById(IdRes2.agreementCheckBox)).setChecked(true);
        tap(login.findViewById(IdRes2.loginButton));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)); // the captcha, cancelled
        tap(tabs.getChildAt(0)); // the code tab
        tap(login.findViewById(IdRes2.sendCodeButton));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(settleUntil(() -> StubServer.sentCode("13812340001") != null));
    }
}
