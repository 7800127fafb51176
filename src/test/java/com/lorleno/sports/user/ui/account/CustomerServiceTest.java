package com.lorleno.sports.user.ui.account;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
/** The account tab's customer service row opens the contacts page with the QQ and e-mail the server gives. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Test
    public void theServiceRowShowsTheServersContacts() throws Exception {
        SkinMActivity main = openMainScreen();
        AccountFragment account = tab(main, AccountFragment.class);
        tap(account.requireView().findViewById(R.id.service_layout));
        assertTrue(settleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null)); // after the channel info
        Activity service = next(main, BaBActivity.class);
        View page = service.getWindow().getDecorView();
        assertTrue(shows(page, "800100200") && shows(page, "service@sports.test"));
    }
}
