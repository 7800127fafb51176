package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
/** The about page, opened from the account tab's settings, shows the version and the QQ numbers the server gives. */
@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
    @Test
    public void theAboutPageShowsTheVersionAndTheServiceNumbers() throws Exception {
        SkinMActivity main = openMainScreen();
        AccountFragment account = tab(main, AccountFragment.class);
        tap(account.requireView().findViewById(R.id.notification_icon));
        Activity settings = next(main, SystemNotificationActivity.class);
        tap(settings.findViewById(IdRes2.rl_collection_list));
        Activity about = next(settings, WCoPActivity.class);
        View page = about.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "客服 QQ 10003") && shows(page, "商务合作 QQ 10017")));
        assertTrue(shows(page, "V " + com.lorleno.sports.baselib.utils.ResourceUtils.getVersionName()));
    }
}
