package app.core.prefs;

import static launch.JobSteps.settleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launch.JobSteps;
import static launch.JobSteps.tap;

/** The material tab's banner, a match banner on the stand-in server, routes to that match's detail on its 有料 tab. */
@RunWith(RobolectricTestRunner.class)
public class BannerRoutingTest {
    @Test
    public void aMatchBannerOpensTheMatchDetail() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        View banner = JobSteps.tab(main, MaterialHomeFragment.class).requireView().findViewById(res.IdRes2.banner_image);
        Intent[] started = new Intent[1];
        // a tap before the banner list has come does nothing
        Assert.assertTrue(settleUntil(() -> tap(banner) && (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        Assert.assertEquals(RConActivity.class.getName(), started[0].getComponent().getClassName());
        Assert.assertEquals(1004, started[0].getIntExtra("matchId", 0));
        Assert.assertEquals("有料", started[0].getStringExtra("tabName"));
        RConActivity detail = Robolectric.buildActivity(RConActivity.class, started[0]).setup().get();
        Assert.assertTrue(settleUntil(() -> JobSteps.shows(detail.getWindow().getDecorView(), "皇家马德里")));
    }
}
