package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import stubserver.StubServer;
/** A signed-in user opens the anchor contact page (nothing in the app starts it: its bare Intent) and reads the recruiting contact and the live agreement link. */
@RunWith(RobolectricTestRunner.class)
public class AnchorContactTest {
    @Test
    public void theContactPageShowsTheRecruitingContact() throws Exception {
        StubServer.startForTests();
        signIn("13700003232");
        Activity page = Robolectric.buildActivity(PostDetailActivity.class).setup().get();
        assertTrue(settleUntil(() -> shows(page.findViewById(IdRes2.b8h), "主播招募 QQ 10001")
                && page.findViewById(IdRes2.mf).getVisibility() == View.GONE));
        assertTrue(shows(page.findViewById(IdRes2.b8d), "直播协议"));
        assertTrue(page.findViewById(IdRes2.b8d).getHeight() > 0); // the content marker above the title bar took the page
    }
}
