package publish;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.ui.detail.TenBMatchActivity;
import com.lorleno.sports.qmty1.ui.home.view.InfoNewsListFragment;
import com.lorleno.sports.qmty1.ui.home.view.NotificationListActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.network.ApiHelper;
import launch.JobSteps;
import res.IdRes2;
import static launch.JobSteps.tap;
/** Under a news article, the comment menu's 评论 opens the reply screen, which publishes the reply and hands it back to the article. */
@RunWith(RobolectricTestRunner.class)
public class ReplyToCommentTest {
    @Test
    public void aReplyToACommentIsPublished() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900007777");
        Object[] saved = new Object[1]; // a comment under news 2
        new ApiHelper().queryEntity(false, java.util.Map.of("newsId", "2", "content", "主场必胜"), "/api-news/app/news/savecomment", Object.class).subscribe(c -> saved[0] = c);
        settleUntil(() -> saved[0] != null);
        var main = JobSteps.openMainScreen();
        Fragment news = page(JobSteps.tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        RecyclerView rows = page(news.requireView().findViewById(IdRes2.rs4), InfoNewsListFragment.class).requireView().findViewById(R.id.recycler_view);
        settleUntil(() -> rows.getChildCount() > 0); tap(rows.getChildAt(0)); // the article of news 2
        TenBMatchActivity article = JobSteps.next(main, TenBMatchActivity.class);
        View[] comment = new View[1];
        settleUntil(() -> { // the article, its comments below it
            RecyclerView lines = article.findViewById(R.id.rlv_news_text_list);
            if (lines != null && lines.getAdapter() != null) lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
            return lines != null && (comment[0] = child(lines, "主场必胜")) != null;
        });
        comment[0].performLongClick();
        tap(child((ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().<ViewGroup>findViewById(android.R.id.content).getChildAt(0), "评论")); // the menu's first row
        NotificationListActivity reply = JobSteps.next(article, NotificationListActivity.class);
        reply.<android.widget.EditText>findViewById(R.id.et_comment_input).setText("同意楼上");
        tap(reply.findViewById(R.id.btn_comment_send));
        Assert.assertTrue(settleUntil(reply::isFinishing));
        Assert.assertEquals("同意楼上", ((com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean) org.robolectric.Shadows.shadowOf(reply).getResultIntent().getParcelableExtra("return_data")).getContent());
    }
    private static View child(ViewGroup parent, String text) { // the child of parent that shows the text
        for (int i = 0; i < parent.getChildCount(); i++) if (JobSteps.shows(parent.getChildAt(i), text)) return parent.getChildAt(i); return null; }
}
