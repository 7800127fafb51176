package com.lorleno.sports.main.liveroom.activity;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;

import android.os.Looper;
import com.lorleno.sports.main.home.fragment.AnchorHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import static launch.JobSteps.tap;

/** A live room closed right after its details arrive doesn't set up its player afterwards. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomClosedBeforePlayerSetupTest {

    @Test
    public void closingTheRoomBeforeItsPlayerIsSetUpDoesNotCrash() throws Exception {
        SkinMActivity main = openMainScreen();
        tab(main, AnchorHomeFragment.class);
        settleUntil(() -> find(main.getWindow().getDecorView(), "足球老张", true) != null);
        tap(find(main.getWindow().getDecorView(), "足球老张", true));
        ActivityController<HSeActivity> room = Robolectric.buildActivity(HSeActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        // Runs only what is due now, so the player setup posted with the details stays pending.
        for (int i = 0; i < 600 && find(room.get().getWindow().getDecorView(), "足球老张", false) == null; i++, Thread.sleep(100)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        room.get().finish();
        room.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
