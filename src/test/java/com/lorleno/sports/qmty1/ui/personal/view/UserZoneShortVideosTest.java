package com.lorleno.sports.qmty1.ui.personal.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.micro_video.adapter.MicroVideoReleaseAdapter;
import com.lorleno.sports.micro_video.fragment.MicroVideoReleaseFragment;
import com.lorleno.sports.micro_video.fragment.MicroVideoZoneFragment;
import com.lorleno.sports.qmty1.InformationTabSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
/** Information tab -> 社区 -> a post author's avatar opens the author's page, whose 短视频 zone lists the author's short videos. */
@RunWith(RobolectricTestRunner.class)
public class UserZoneShortVideosTest {
    @Test
    public void anAuthorsZoneListsTheirShortVideos() throws Exception {
        var main = JobSteps.openMainScreen();
        PuSuActivity author = InformationTabSteps.authorOfPost2(main);
        var zone = page(author.findViewById(R.id.view_pager), MicroVideoZoneFragment.class);
        var released = page(zone.requireView().findViewById(R.id.view_pager), MicroVideoReleaseFragment.class);
        RecyclerView videos = released.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> videos.getChildCount() > 0));
        assertEquals("三分球绝杀瞬间", ((MicroVideoReleaseAdapter) videos.getAdapter()).getData().get(0).getTitle());
    }
}
