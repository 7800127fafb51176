package app.core.prefs;

import static launch.JobSteps.settleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorleno.sports.qmty1.ui.detail.FriendRequestActivity;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launch.JobSteps;

/** The material tab's banner, a news banner on the stand-in server, routes to the news detail of its link. */
@RunWith(RobolectricTestRunner.class)
public class BannerRoutingTest {
    @Test
    public void aNewsBannerOpensTheNewsDetail() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        View banner = JobSteps.tab(main, MaterialHomeFragment.class).requireView().findViewById(res.IdRes2.banner_image);
        Intent[] started = new Intent[1];
        // a tap before the banner list has come does nothing
        Assert.assertTrue(settleUntil(() -> banner.performClick() && (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        Assert.assertEquals(FriendRequestActivity.class.getName(), started[0].getComponent().getClassName());
        Assert.assertEquals("match:1004", started[0].getStringExtra("NEWS_ID"));
    }
}
