package com.lorleno.sports1.app.ui.main;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.event.OnActivityResultEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A result that comes back to the main screen is relayed to its pages as an event with its request code. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultRelayTest {

    @Test
    public void theMainScreenRelaysAResult() throws Exception {
        SkinMActivity main = openMainScreen();
        List<OnActivityResultEvent> relayed = new ArrayList<>();
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).observeForever(relayed::add);
        Intent asked = new Intent(Intent.ACTION_PICK);
        main.startActivityForResult(asked, 3000);
        Shadows.shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent());
        assertTrue(settleUntil(() -> !relayed.isEmpty()));
        assertEquals(3000, relayed.get(0).getRequestCode());
    }
}
