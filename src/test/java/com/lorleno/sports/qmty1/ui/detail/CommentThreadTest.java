package com.lorleno.sports.qmty1.ui.detail;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.ui.home.view.InfoNewsListFragment;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.network.ApiHelper;
import launch.JobSteps;
import res.IdRes2;
import static launch.JobSteps.tap;
/** Under a news article, a comment's reply count opens its thread with the replies in it. */
@RunWith(RobolectricTestRunner.class)
public class CommentThreadTest {
    @Test
    public void aReplyCountOpensTheThread() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900008888");
        CommitBean[] saved = new CommitBean[2]; // a comment under news 2, and a reply to it
        new ApiHelper().queryEntity(false, Map.of("newsId", "2", "content", "哪队能赢"), "/api-news/app/news/savecomment", CommitBean.class).subscribe(c -> saved[0] = c);
        settleUntil(() -> saved[0] != null);
        new ApiHelper().queryEntity(false, Map.of("newsId", "2", "content", "巴萨两球取胜", "replyId", String.valueOf(saved[0].getId())), "/api-news/app/news/savecomment", CommitBean.class).subscribe(c -> saved[1] = c);
        settleUntil(() -> saved[1] != null);
        var main = JobSteps.openMainScreen();
        var news = page(JobSteps.tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        RecyclerView rows = page(news.requireView().findViewById(IdRes2.rs4), InfoNewsListFragment.class).requireView().findViewById(R.id.recycler_view);
        settleUntil(() -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0)); // the article of news 2
        TenBMatchActivity article = JobSteps.next(main, TenBMatchActivity.class);
        View[] comment = new View[1];
        settleUntil(() -> { // the article, its comments below it
            RecyclerView lines = article.findViewById(R.id.rlv_news_text_list);
            if (lines != null && lines.getAdapter() != null) lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
            for (int i = 0; lines != null && i < lines.getChildCount(); i++) if (shows(lines.getChildAt(i), "哪队能赢")) comment[0] = lines.getChildAt(i);
            return comment[0] != null;
        });
        assertTrue(comment[0].findViewById(R.id.ll_reply).getHeight() > 0); // a tap area that shows
        tap(comment[0].findViewById(R.id.ll_reply)); // 共1条回复
        BeautyFilterActivity thread = JobSteps.next(article, BeautyFilterActivity.class);
        RecyclerView replies = thread.findViewById(R.id.list);
        int[] row = {0};
        assertTrue(settleUntil(() -> { // the comment, then its replies from the server: each row in turn
            replies.scrollToPosition(row[0]++ % replies.getAdapter().getItemCount());
            return shows(replies, "巴萨两球取胜");
        }));
        View spinner = thread.findViewById(R.id.progress_bar); // the sort row's: it turns only while a sorted page loads
        assertTrue(spinner != null && !spinner.isShown());
        View back = thread.findViewById(R.id.rl_back);
        int[] backAt = new int[2], listAt = new int[2];
        back.getLocationInWindow(backAt);
        replies.getLocationInWindow(listAt);
        assertTrue("the back heads the page", backAt[1] + back.getHeight() <= listAt[1]);
        tap(back);
        assertTrue(thread.isFinishing());
    }
}
