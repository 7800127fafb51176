package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** A logged-in user logs out in the settings, and the account tab shows the guest again. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Test
    public void loggingOutInTheSettingsLeavesTheAccountTabLoggedOut() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700006666");
        TextView nickname = tab.account.requireView().findViewById(R.id.nickname_text);
        assertEquals("用户6666", nickname.getText().toString());
        tap(tab.account.requireView().findViewById(R.id.notification_icon));
        Activity settings = LoggedInAccountTab.next(tab.main, SystemNotificationActivity.class);
        assertTrue("a finger can reach the row", settleUntil(() -> settings.findViewById(IdRes2.rl_quit_account).getHeight() > 0));
        tap(settings.findViewById(IdRes2.rl_quit_account));
        String confirm = settings.getString(app.res.StringRes.logout_confirm);
        ArrayList<View> buttons = new ArrayList<>();
        assertTrue(settleUntil(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, confirm, View.FIND_VIEWS_WITH_TEXT);
        buttons.removeIf(v -> !confirm.contentEquals(((TextView) v).getText()));
        tap(buttons.get(0));
        assertTrue(settleUntil(settings::isFinishing));
        assertFalse(UserManager.isLogin());
        assertTrue(settleUntil(() -> settings.getString(R.string.not_logged_in).equals(nickname.getText().toString())));
    }
}
