package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.content.Intent;
import com.lorleno.sports.user.ui.login.LiveViNewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import res.Strings;
/** The register screen's agreement link opens the agreement text page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPageTest {
    @Test
    public void theAgreementLinkShowsTheAgreementText() throws Exception {
        // Nothing in the app starts the register screen: it opens from its Intent.
        Activity register = Robolectric.buildActivity(LiveViNewActivity.class, new Intent()).setup().get();
        tap(register.findViewById(IdRes2.tv_host_profile));
        Activity page = next(register, HostProfileActivity.class);
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(Strings.user_login_pass_server_content)));
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(Strings.user_login_pass_server_title)));
    }
}
