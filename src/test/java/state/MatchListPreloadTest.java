package state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import com.lorleno.sports1.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.prefs.SpUtils;
import launch.JobSteps;
import livescore.LiveFilterManager;
import stubserver.StubServer;

/** The app's start preloads the football list (a preload's states: loading, completed, done); the matches tab's list shows it and uses it once. */
@RunWith(RobolectricTestRunner.class)
public class MatchListPreloadTest {
    @Test
    public void theFootballListTakesTheStartsPreload() throws Exception {
        StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(JobSteps.settleUntil(() -> LiveFilterManager.getInstance().getPreloadId() > 0
                && Shadows.shadowOf(splash).peekNextStartedActivity() != null));
        SkinMActivity main = JobSteps.next(splash, SkinMActivity.class);
        AllFootballFragment list = FootballListSteps.open(main);
        assertTrue(FootballListSteps.firstMatchRow(list) >= 0);
        assertEquals(0, LiveFilterManager.getInstance().getPreloadId());
    }
}
