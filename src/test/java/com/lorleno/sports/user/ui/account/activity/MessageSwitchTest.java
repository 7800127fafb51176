package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import app.res.IdRes2;
/** A guest taps the message switch in the settings: the server asks for a log-in, and the settings say that the setting failed. */
@RunWith(RobolectricTestRunner.class)
public class MessageSwitchTest {
    @Test
    public void aGuestsMessageSwitchIsRefused() throws Exception {
        SkinMActivity main = openMainScreen();
        tap(tab(main, AccountFragment.class).requireView().findViewById(R.id.notification_icon));
        SystemNotificationActivity settings = next(main, SystemNotificationActivity.class);
        ShadowToast.reset();
        tap(settings.findViewById(IdRes2.tv_switch));
        assertTrue(settleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
    }
}
