package app.startup;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertTrue;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.RefreshRateEvent;

/** The main screen starts the refresh ticker: ten seconds on, the screens are told to refresh their data. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicRefreshTest {
    @Test
    public void theTickerTellsTheScreensToRefresh() throws Exception {
        openMainScreen();
        List<String> heard = new ArrayList<>();
        LiveEventBus.get("KEY_REFRESH_RATE_10S", RefreshRateEvent.class).observeForever(e -> heard.add("10s"));
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observeForever(e -> heard.add("scores"));
        assertTrue(settleUntil(() -> heard.contains("10s") && heard.contains("scores")));
    }
}
