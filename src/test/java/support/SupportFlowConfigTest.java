package support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.prefs.MmkvUtils;
import launch.JobSteps;

/** The main screen loads the support service's flow settings: the live player's bandwidth report interval (minutes) is kept in milliseconds. */
@RunWith(RobolectricTestRunner.class)
public class SupportFlowConfigTest {
    @Test
    public void theMainScreenKeepsTheFlowSettings() throws Exception {
        MmkvUtils.putInt("flow_config_up_Intervals", 0);
        JobSteps.openMainScreen();
        JobSteps.settleUntil(() -> MmkvUtils.getInt("flow_config_up_Intervals", 0) > 0);
        assertEquals(10 * 60 * 1000, MmkvUtils.getInt("flow_config_up_Intervals", 0));
    }
}
