package com.lorleno.sports.user.ui.login;

import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import stubserver.StubServer;

/** A new number registers in two steps (code, then nickname and password) and the account tab shows the nickname. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Test
    public void aNumberRegisteredByCodeWithNicknameAndPasswordIsLoggedIn() throws Exception {
        SkinMActivity main = openMainScreen();
        AccountFragment account = tab(main, AccountFragment.class);
        // Nothing in the app starts the register screen: it opens from its Intent.
        LiveViNewActivity register = Robolectric.buildActivity(LiveViNewActivity.class, new Intent(main, LiveViNewActivity.class)).setup().get();
        ((EditText) register.findViewById(IdRes2.et_phone)).setText("13600007777");
        tap(register.findViewById(IdRes2.tv_send_code));
        assertTrue(settleUntil(() -> StubServer.sentCode("13600007777") != null));
        ((EditText) register.findViewById(IdRes2.et_code)).setText(StubServer.sentCode("13600007777"));
        ((CheckBox) register.findViewById(IdRes2.cb_agree)).setChecked(true);
        tap(register.findViewById(IdRes2.btn_register));
        assertTrue(settleUntil(() -> register.findViewById(IdRes2.ll_profile).isShown()));
        ((EditText) register.findViewById(IdRes2.et_nickname)).setText("新球迷");
        ((EditText) register.findViewById(IdRes2.et_password)).setText("abc12345");
        tap(register.findViewById(IdRes2.btn_complete));
        assertTrue(settleUntil(register::isFinishing));
        assertTrue(settleUntil(() -> shows(account.requireView(), "新球迷")));
    }
}
