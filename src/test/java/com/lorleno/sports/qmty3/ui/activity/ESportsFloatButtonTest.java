package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.openMainScreen;
import static org.junit.Assert.assertEquals;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;
import static launch.JobSteps.tap;
/** Without the overlay permission, the e-sports detail's float button opens the system page that grants it. */
@RunWith(RobolectricTestRunner.class)
public class ESportsFloatButtonTest {
    @Test
    public void theFloatButtonAsksForTheOverlayPermission() throws Exception {
        FansListActivity detail = ESportsMatchDetailTest.openFirstMatch(openMainScreen());
        ShadowSettings.setCanDrawOverlays(false);
        Thread.sleep(600); // the button ignores a tap within 500 ms of the e-sports guide's (one static app.core.prefs.DebouncedClickListener clock)
        tap(detail.findViewById(res.IdRes2.iv_float_window));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Shadows.shadowOf(detail).getNextStartedActivity().getAction());
    }
}
