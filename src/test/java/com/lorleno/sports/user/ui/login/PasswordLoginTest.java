package com.lorleno.sports.user.ui.login;

import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import com.google.gson.JsonParser;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import app.res.IdRes2;
import stubserver.StubServer;

/** A registered user logs in with the password from the account tab, which then shows the nickname. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private static String call(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void theRightPasswordLogsTheNumberIn() throws Exception {
        String server = StubServer.startForTests();
        call(server + "/s3Z?phone=13600008888");
        String tk = JsonParser.parseString(call(server + "/s4d?mobile=13600008888&verifyCode=" + StubServer.sentCode("13600008888")))
                .getAsJsonObject().getAsJsonObject("data").get("registTk").getAsString();
        call(server + "/s3Q?mobile=13600008888&password=pass1234&nickname=%E8%80%81%E7%90%83%E8%BF%B7&registerToken=" + tk); // 老球迷
        SkinMActivity main = openMainScreen();
        AccountFragment account = tab(main, AccountFragment.class);
        tap(account.requireView().findViewById(com.lorleno.sports.R.id.nickname_text)); // logged out: the log-in screen
        InGalActivity login = next(main, InGalActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) login.findViewById(IdRes2.loginTabLayout)).getChildAt(0);
        tap(tabs.getChildAt(1)); // the password tab
        ((EditText) login.findViewById(IdRes2.phoneInput)).setText("13600008888");
        ((EditText) login.findViewById(IdRes2.passwordInput)).setText("pass1234");
        ((CheckBox) login.findViewById(IdRes2.agreementCheckBox)).setChecked(true);
        tap(login.findViewById(IdRes2.loginButton));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)); // the captcha
        assertTrue(settleUntil(login::isFinishing));
        assertTrue(settleUntil(() -> shows(account.requireView(), "老球迷")));
    }
}
