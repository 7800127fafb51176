package app.startup;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settle;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorleno.sports.qmty4.bean.PingResultBean;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import domainswitch.NetworkManager;

/** The refresh ticker pings the server domains again eight minutes after its last ping, and not before. */
@RunWith(RobolectricTestRunner.class)
// instrumented, AppRefreshManager's System.currentTimeMillis() reads Robolectric's clock, which idleMainLooper moves
@Config(instrumentedPackages = "app.startup.AppRefreshManager")
public class DomainPingTest {
    @Test
    public void theDomainPingRepeatsEveryEightMinutes() throws Exception {
        // that clock starts near 0, where a phone's never is (the main screen would take the ticker for recently active)
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        openMainScreen();
        assertTrue(settleUntil(() -> NetworkManager.getPingResult() != null));
        PingResultBean first = NetworkManager.getPingResult();
        ShadowLooper.idleMainLooper(7, TimeUnit.MINUTES);
        settle(1); // a ping sent in those minutes has answered by now
        assertSame(first, NetworkManager.getPingResult());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(settleUntil(() -> NetworkManager.getPingResult() != first));
    }
}
