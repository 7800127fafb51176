package com.lorleno.sports.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.user.ui.account.AccountFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import app.res.IdRes2;
import stubserver.StubServer;
/** A guest logs in by SMS code from the account tab, which then shows the nickname. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    @Test
    public void aCodeSentToANumberLogsItInAndTheAccountTabShowsTheNickname() throws Exception {
        StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        var main = Robolectric.buildActivity(com.lorleno.sports1.app.ui.main.SkinMActivity.class).setup().get();
        settle(4);
        var pages = main.getSupportFragmentManager().getFragments();
        var account = pages.stream().filter(f -> f instanceof AccountFragment).findFirst().get();
        ((TabSelector) main.findViewById(R.id.w)).setSelectItem(pages.indexOf(account));
        settle(2);
        TextView nickname = account.requireView().findViewById(R.id.nickname_text);
        assertEquals(main.getString(R.string.not_logged_in), nickname.getText().toString());
        nickname.performClick();
        Activity login = Robolectric.buildActivity(InGalActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(IdRes2.phoneInput)).setText("13812345678");
        login.findViewById(IdRes2.sendCodeButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(2);
        ((EditText) login.findViewById(IdRes2.verificationCodeInput)).setText(StubServer.sentCode("13812345678"));
        ((android.widget.CheckBox) login.findViewById(IdRes2.agreementCheckBox)).setChecked(true);
        login.findViewById(IdRes2.loginButton).performClick();
        settle(3);
        // A new number goes on to set its password before the login ends.
        Activity setPassword = Robolectric.buildActivity(com.lorleno.sports.user.ui.account.activity.MainActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) setPassword.findViewById(IdRes2.new_password_field)).setText("abc12345");
        ((EditText) setPassword.findViewById(IdRes2.confirm_password_field)).setText("abc12345");
        setPassword.findViewById(IdRes2.confirm_button).performClick();
        settle(3);
        assertTrue(setPassword.isFinishing() && login.isFinishing());
        assertEquals("用户5678", nickname.getText().toString());
    }
}
