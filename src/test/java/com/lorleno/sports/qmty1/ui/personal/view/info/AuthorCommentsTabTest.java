package com.lorleno.sports.qmty1.ui.personal.view.info;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import res.IdRes2;
/** Information tab -> 社区 -> a post author's page: the 评论 tab of the author's 资讯 zone lists the news comments the author wrote,
 * and the zone's tab titles count the author's articles, comments and videos. */
@RunWith(RobolectricTestRunner.class)
public class AuthorCommentsTabTest {
    @Test
    public void theCommentsTabListsTheAuthorsComments() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900000461"); // a reader, not the author
        PuSuActivity author = InformationTabSteps.authorOfPost2(main); // 篮球阿杰
        com.flyco.tablayout.SlidingTabLayout zones = author.findViewById(R.id.tab_layout);
        assertEquals(zones.getTextSelectColor(), zones.getIndicatorColor()); // the tab's underline in its title's colour, not white on the page
        var zone = page(author.findViewById(R.id.view_pager), InfoZoneFragment.class);
        var comments = page(zone.requireView().findViewById(R.id.view_pager), InfoZoneCommentFragment.class);
        RecyclerView rows = comments.requireView().findViewById(IdRes2.ui_recycler_view);
        assertTrue(settleUntil(() -> shows(rows, "小德这个签位不太好走。") && shows(rows, "网球年终总决赛抽签结果出炉"))); // the comment, under its news
        View tabs = zone.requireView().findViewById(IdRes2.tab_layout);
        assertTrue(settleUntil(() -> shows(tabs, "发表(3)") && shows(tabs, "评论(1)"))); // its three articles and its comment
        ViewPager pager = zone.requireView().findViewById(R.id.view_pager);
        InformationTabSteps.tapTab(pager, 2);
        Fragment videos = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(settleUntil(() -> videos.getView() != null && (shows(videos.requireView(), "暂无数据") // its page has loaded
                || ((RecyclerView) videos.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0)));
        assertTrue(shows(tabs, "视频(0)")); // and posted its count: the articles are no videos
    }
}
