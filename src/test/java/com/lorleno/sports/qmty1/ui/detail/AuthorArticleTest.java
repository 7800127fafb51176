package com.lorleno.sports.qmty1.ui.detail;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.ui.personal.view.info.InfoZoneFragment;
import com.lorleno.sports.qmty1.ui.personal.view.info.InfoZonePublishFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** Information tab -> 社区 -> a post author's page: an article of the author's 资讯 zone opens with its text. */
@RunWith(RobolectricTestRunner.class)
public class AuthorArticleTest {
    @Test
    public void anArticleOfTheAuthorsZoneOpens() throws Exception {
        var main = JobSteps.openMainScreen();
        PuSuActivity author = InformationTabSteps.authorOfPost2(main); // who wrote news 3 and 4
        var zone = page(author.findViewById(R.id.view_pager), InfoZoneFragment.class);
        var published = page(zone.requireView().findViewById(R.id.view_pager), InfoZonePublishFragment.class);
        RecyclerView articles = published.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(articles, "凯尔特人三连胜")));
        assertEquals(articles.getChildAt(0), articles.getChildAt(0).findViewById(R.id.layout_item)); // the whole row is the tap area
        tap(articles.getChildAt(0).findViewById(R.id.layout_item)); // the newest
        var started = org.robolectric.Shadows.shadowOf(author).peekNextStartedActivity();
        assertEquals("4", started.getStringExtra("NEWS_ID"));
        UMyPubActivity article = JobSteps.next(author, UMyPubActivity.class);
        assertTrue(settleUntil(() -> shows(article.findViewById(R.id.recycler_view), "塔图姆砍下全场最高的35分。"))); // its text, from the server
    }
}
