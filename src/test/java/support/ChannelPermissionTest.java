package support;

import static org.junit.Assert.assertTrue;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports1.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;
import launch.JobSteps;
import stubserver.StubServer;

/** A returning user's start asks the server for the channel's permission and keeps its answer: this build's channel (F0) has none at the stand-in, so a permission kept from before is withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPermissionTest {
    @Test
    public void theStartKeepsTheChannelsAnswer() throws Exception {
        StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        MmkvUtils.putBoolean("key_permission_" + ResourceUtils.getUserId(), true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(JobSteps.settleUntil(() -> !ChannelAuthority.hasPermission()));
    }
}
