package com.lorleno.sports.user.ui.login;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import static org.junit.Assert.*;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.*;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import app.res.IdRes2;
import app.res.Ids;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A registered number sets a new password by SMS code from the log-in screen and is then logged in. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    private static String call(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "UTF-8");
    }
    @Test
    public void aCodeSentToARegisteredNumberSetsItsNewPassword() throws Exception {
        String server = StubServer.startForTests();
        call(server + "/s3Z?phone=13900001111");
        call(server + "/s3P?userName=13900001111&code=" + StubServer.sentCode("13900001111"));
        var main = openMainScreen();
        TextView nickname = tab(main, AccountFragment.class).requireView().findViewById(R.id.nickname_text);
        tap(nickname); // logged out: the log-in screen opens
        Activity login = next(main, InGalActivity.class);
        tap(login.findViewById(IdRes2.mauLink));
        Activity reset = next(login, MAuActivity.class);
        ((EditText) reset.findViewById(Ids.mnf)).setText("13900001111");
        TextView send = reset.findViewById(Ids.beg); // its light blue word reads on its placeholder art
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(send.getCurrentTextColor(), ((android.graphics.drawable.BitmapDrawable) send.getBackground()).getBitmap().getPixel(0, 0)) >= 3);
        tap(send);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        settleUntil(() -> StubServer.sentCode("13900001111") != null);
        ((EditText) reset.findViewById(Ids.mnb)).setText(StubServer.sentCode("13900001111"));
        tap(reset.findViewById(Ids.bit));
        settleUntil(() -> reset.findViewById(Ids.bea).getVisibility() == View.VISIBLE); // the code checked, the new password's step
        for (int id : new int[]{Ids.bi0, Ids.biw}) ((EditText) reset.findViewById(id)).setText("newpass123");
        tap(reset.findViewById(Ids.bie));
        settleUntil(() -> reset.isFinishing() && login.isFinishing() && "用户1111".equals(nickname.getText().toString()));
        assertTrue(reset.isFinishing() && login.isFinishing());
        assertEquals("用户1111", nickname.getText().toString());
        assertTrue(call(server + "/s3P?userName=13900001111&passWord=newpass123").contains("\"code\":200"));
    }
}
