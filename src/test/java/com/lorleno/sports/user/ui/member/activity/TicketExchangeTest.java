package com.lorleno.sports.user.ui.member.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import com.lorleno.sports.common.widget.CommonTitleBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import app.res.IdRes2;
import router.ArouterHelper;
import stubserver.StubServer;
/** A user with 30 tickets changes 20 into diamonds on the exchange page (opened by its route, as nothing starts it): 10 are left, and the history lists the change. */
@RunWith(RobolectricTestRunner.class)
public class TicketExchangeTest {
    @Test
    public void twentyTicketsChangeIntoTwoDiamonds() throws Exception {
        openMainScreen();
        StubServer.addTickets(signIn("13700003434").getUid(), 30);
        ArouterHelper.getInstance().build("/USER/UserMomentsActivity").withString("qiupiaoCount", "30").navigation();
        Activity page = Robolectric.buildActivity(UserMomentsActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(settleUntil(() -> "10:1".contentEquals(((TextView) page.findViewById(IdRes2.i3)).getText()) && "30".contentEquals(((TextView) page.findViewById(IdRes2.bmr)).getText())));
        ((EditText) page.findViewById(IdRes2.n)).setText("20");
        assertEquals("2.00", ((TextView) page.findViewById(IdRes2.fs)).getText().toString());
        tap(page.findViewById(IdRes2.confirm_button));
        assertTrue(settleUntil(() -> "10".contentEquals(((TextView) page.findViewById(IdRes2.bmr)).getText())));
        tap(((CommonTitleBar) page.findViewById(IdRes2.mw)).getRightTextView());
        Activity history = next(page, ThemeSelectActivity.class);
        assertTrue(settleUntil(() -> shows(history.getWindow().getDecorView(), "20") && shows(history.getWindow().getDecorView(), "成功")));
    }
}
