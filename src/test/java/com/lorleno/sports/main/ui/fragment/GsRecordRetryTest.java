package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import static launch.JobSteps.tap;

/** A guest's bet records page shows the server's log-in error and the guest stays in the room; once signed in, its retry asks again and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class GsRecordRetryTest {

    @Test
    public void theRecordsRetryAsksAgainAfterSigningIn() throws Exception {
        HSeActivity room = openRoom(JobSteps.openMainScreen());
        View decor = room.getWindow().getDecorView();
        assertTrue(settleUntil(() -> find(decor, "GS_TAB_TITLE", false) != null));
        tap(((View) find(decor, "GS_TAB_TITLE", false).getParent()));
        settleUntil(() -> find(decor, "记录", false) != null);
        tap(find(decor, "记录", false));
        LiveGsFragment tab = (LiveGsFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveGsFragment).findFirst().get();
        PlaceholderView records = ((GsRecordFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GsRecordFragment).findFirst().get()).getPlaceholderView();
        assertTrue(settleUntil(() -> shows(records, "请先登录")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the main screen's delays after a forced log-out (9527)
        assertFalse(room.isFinishing()); // the guest stays in the live room
        JobSteps.signIn("13900000481");
        tap(records);
        assertTrue(settleUntil(() -> shows(records, "暂无数据")));
    }
}
