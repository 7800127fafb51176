package com.lorleno.sports.qmty.ui.detail.fragment;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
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
/** The anchors tab of a match lists the anchors who stream it, and a tap on one opens that anchor's live room. */
@RunWith(RobolectricTestRunner.class)
public class AnchorThisTabTest {
    @Test
    public void theAnchorsTabOpensTheLiveRoomOfAnAnchorOfTheMatch() throws Exception {
        RConActivity detail = RConActivityTest.openMatch(JobSteps.openMainScreen(), 1004); // 皇家马德里 - 巴塞罗那, which 足球老张 streams (the stand-in's seed)
        View anchors = RConActivityTest.page(detail, AnchorThisFragment.class).requireView();
        Assert.assertTrue(settleUntil(() -> shows(anchors.findViewById(IdRes2.rv_head), "皇马对巴萨 全场解说")));
        tap(((RecyclerView) anchors.findViewById(IdRes2.rv_head)).findViewHolderForAdapterPosition(0).itemView);
        HSeActivity room = JobSteps.next(detail, HSeActivity.class);
        Assert.assertTrue(settleUntil(() -> shows(room.getWindow().getDecorView(), "足球老张")));
    }
}
