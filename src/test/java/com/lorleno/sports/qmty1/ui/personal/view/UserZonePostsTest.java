package com.lorleno.sports.qmty1.ui.personal.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.personal.view.community.CommunityZoneFragment;
import com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostReleaseFragment;
import com.lorleno.sports.qmty1.ui.personal.view.community.PersonalPostReplyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** Information tab -> 社区 -> a post author's page: its 社区 zone lists the posts the author published, a row's avatar opens the author's page, and its replies page gives its list the page's height. */
@RunWith(RobolectricTestRunner.class)
public class UserZonePostsTest {
    @Test
    public void anAuthorsZoneListsTheirPosts() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900000041"); // a guest's avatar tap opens nothing
        PuSuActivity author = InformationTabSteps.authorOfPost2(main);
        var zone = page(author.findViewById(R.id.view_pager), CommunityZoneFragment.class);
        var released = page(zone.requireView().findViewById(R.id.view_pager), PersonalPostReleaseFragment.class);
        RecyclerView posts = released.requireView().findViewById(R.id.recyclerView);
        assertTrue(settleUntil(() -> shows(posts, "连续三场防守都很出色。")));
        tap(posts.getChildAt(0).findViewById(R.id.headOtherImg));
        assertEquals("3", shadowOf(author).getNextStartedActivity().getStringExtra("userId"));
        var replies = page(zone.requireView().findViewById(R.id.view_pager), PersonalPostReplyFragment.class);
        assertTrue("the replies tab's list gets the page's height", settleUntil(() -> replies.requireView().findViewById(R.id.mm).getHeight() > 0));
    }
}
