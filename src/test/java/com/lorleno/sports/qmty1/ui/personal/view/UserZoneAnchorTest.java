package com.lorleno.sports.qmty1.ui.personal.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.personal.view.anchor.AnchorDynamicFragment;
import com.lorleno.sports.qmty1.ui.personal.view.anchor.AnchorZoneFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** Information tab -> 社区 -> the page of a post author who is an anchor: its 主播 zone lists the anchor's posts, and a signed-in like is counted on the row. */
@RunWith(RobolectricTestRunner.class)
public class UserZoneAnchorTest {
    @Test
    public void anAnchorsZoneListsTheirPosts() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900000041");
        PuSuActivity author = InformationTabSteps.authorOfPost2(main); // the stand-in's anchor 503
        var zone = page(author.findViewById(R.id.view_pager), AnchorZoneFragment.class);
        var dynamics = page(zone.requireView().findViewById(R.id.view_pager), AnchorDynamicFragment.class);
        RecyclerView posts = dynamics.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(posts, "连续三场防守都很出色。")));
        tap(posts.getChildAt(0).findViewById(R.id.iv_like));
        assertTrue(settleUntil(() -> shows(posts, "♥ 1")));
    }
}
