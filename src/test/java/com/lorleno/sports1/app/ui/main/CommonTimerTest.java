package com.lorleno.sports1.app.ui.main;

import static launch.JobSteps.openMainScreen;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The main screen's common timer ticks every 5 s in the foreground: the 20 s event every 20 s, the 30 s one every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class CommonTimerTest {

    @Test
    public void theTimerPostsItsTwentyAndThirtySecondEvents() throws Exception {
        openMainScreen();
        List<String> posted = new ArrayList<>();
        LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).observeForever(b -> posted.add("20"));
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observeForever(b -> posted.add("30"));
        for (int i = 0; i < 12; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertEquals(List.of("20", "30", "20", "20", "30"), posted.subList(posted.size() - 5, posted.size()));
    }
}
