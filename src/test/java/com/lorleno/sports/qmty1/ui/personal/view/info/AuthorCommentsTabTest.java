package com.lorleno.sports.qmty1.ui.personal.view.info;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import res.IdRes2;
/** Information tab -> 社区 -> a post author's page: the 评论 tab of the author's 资讯 zone lists the news comments the author wrote. */
@RunWith(RobolectricTestRunner.class)
public class AuthorCommentsTabTest {
    @Test
    public void theCommentsTabListsTheAuthorsComments() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900000461"); // a reader, not the author
        PuSuActivity author = InformationTabSteps.authorOfPost2(main); // 篮球阿杰
        var zone = page(author.findViewById(R.id.view_pager), InfoZoneFragment.class);
        var comments = page(zone.requireView().findViewById(R.id.view_pager), InfoZoneCommentFragment.class);
        RecyclerView rows = comments.requireView().findViewById(IdRes2.ui_recycler_view);
        assertTrue(settleUntil(() -> shows(rows, "小德这个签位不太好走。") && shows(rows, "网球年终总决赛抽签结果出炉"))); // the comment, under its news
    }
}
