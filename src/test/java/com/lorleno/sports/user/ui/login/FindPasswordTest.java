package com.lorleno.sports.user.ui.login;
import static org.junit.Assert.*;
import android.app.Activity;
import android.app.AlertDialog;
import android.widget.*;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.user.ui.account.AccountFragment;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import app.res.IdRes2;
import app.res.Ids;
import stubserver.StubServer;
/** A registered number sets a new password by SMS code from the log-in screen and is then logged in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    private static String call(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "UTF-8");
    }
    @Test
    public void aCodeSentToARegisteredNumberSetsItsNewPassword() throws Exception {
        String server = StubServer.startForTests();
        call(server + "/s3Z?phone=13900001111");
        call(server + "/s3P?userName=13900001111&code=" + StubServer.sentCode("13900001111"));
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        var main = Robolectric.buildActivity(com.lorleno.sports1.app.ui.main.SkinMActivity.class).setup().get();
        settle(4);
        var pages = main.getSupportFragmentManager().getFragments();
        var account = pages.stream().filter(AccountFragment.class::isInstance).findFirst().get();
        ((TabSelector) main.findViewById(R.id.w)).setSelectItem(pages.indexOf(account));
        settle(2);
        TextView nickname = account.requireView().findViewById(R.id.nickname_text);
        nickname.performClick(); // logged out: the log-in screen opens
        Activity login = Robolectric.buildActivity(InGalActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(IdRes2.mauLink).performClick();
        Activity reset = Robolectric.buildActivity(MAuActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) reset.findViewById(Ids.mnf)).setText("13900001111");
        reset.findViewById(Ids.beg).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(2);
        ((EditText) reset.findViewById(Ids.mnb)).setText(StubServer.sentCode("13900001111"));
        reset.findViewById(Ids.bit).performClick();
        settle(2);
        for (int id : new int[]{Ids.bi0, Ids.biw}) ((EditText) reset.findViewById(id)).setText("newpass123");
        reset.findViewById(Ids.bie).performClick();
        settle(3);
        assertTrue(reset.isFinishing() && login.isFinishing());
        assertEquals("用户1111", nickname.getText().toString());
        assertTrue(call(server + "/s3P?userName=13900001111&passWord=newpass123").contains("\"code\":200"));
    }
}
