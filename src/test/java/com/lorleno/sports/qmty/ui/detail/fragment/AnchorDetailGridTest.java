package com.lorleno.sports.qmty.ui.detail.fragment;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static launch.JobSteps.settleUntil;
import android.view.View;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivityTest;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
/** A match's anchors tab lists the anchors on air elsewhere in the grid that /LIVE/anchor_detail gives it, and a tap on one opens that anchor's live room. */
@RunWith(RobolectricTestRunner.class)
public class AnchorDetailGridTest {
    @Test
    public void theRoutedGridOpensTheLiveRoomOfAnAnchorOfAnotherMatch() throws Exception {
        RConActivity detail = RConActivityTest.openMatch(JobSteps.openMainScreen(), 1004); // 球评小李 streams 1003 (the stand-in's seed)
        View grid = RConActivityTest.page(detail, AnchorThisFragment.class).requireView().findViewById(IdRes2.recycler_view);
        Assert.assertTrue(settleUntil(() -> find(grid, "球评小李", true) != null));
        tap(find(grid, "球评小李", true));
        HSeActivity room = JobSteps.next(detail, HSeActivity.class);
        Assert.assertTrue(settleUntil(() -> find(room.getWindow().getDecorView(), "球评小李", false) != null));
    }
}
