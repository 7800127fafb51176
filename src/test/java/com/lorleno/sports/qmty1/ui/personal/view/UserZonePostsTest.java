package com.lorleno.sports.qmty1.ui.personal.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.personal.view.community.CommunityZoneFragment;
import com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostReleaseFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
/** Information tab -> 社区 -> a post author's page: its 社区 zone lists the posts the author published. */
@RunWith(RobolectricTestRunner.class)
public class UserZonePostsTest {
    @Test
    public void anAuthorsZoneListsTheirPosts() throws Exception {
        PuSuActivity author = InformationTabSteps.authorOfPost2(JobSteps.openMainScreen());
        var zone = page(author.findViewById(R.id.view_pager), CommunityZoneFragment.class);
        var released = page(zone.requireView().findViewById(R.id.view_pager), PersonalPostReleaseFragment.class);
        RecyclerView posts = released.requireView().findViewById(R.id.recyclerView);
        assertTrue(settleUntil(() -> shows(posts, "连续三场防守都很出色。")));
    }
}
