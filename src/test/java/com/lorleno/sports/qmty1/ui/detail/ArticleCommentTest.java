package com.lorleno.sports.qmty1.ui.detail;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.home.view.NotificationListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** A news article: the bottom bar's write-comment opens the comment composer, and the sent comment shows under the article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentTest {
    @Test
    public void aWrittenCommentShowsUnderTheArticle() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900000872");
        var article = Robolectric.buildActivity(TenBMatchActivity.class, new Intent(main, TenBMatchActivity.class).putExtra("NEWS_ID", "2")).setup().get();
        assertTrue(settleUntil(() -> shows(article.findViewById(R.id.rlv_news_text_list), "西甲国家德比今晚开战")));
        tap(article.findViewById(R.id.tv_write_comment));
        Intent open = shadowOf(article).getNextStartedActivity();
        var composer = Robolectric.buildActivity(NotificationListActivity.class, open).setup().get(); // none was started before the mend
        ((TextView) composer.findViewById(R.id.et_comment_input)).setText("德比一定精彩");
        tap(composer.findViewById(R.id.btn_comment_send));
        assertTrue(settleUntil(composer::isFinishing));
        shadowOf(article).receiveResult(open, shadowOf(composer).getResultCode(), shadowOf(composer).getResultIntent());
        RecyclerView list = article.findViewById(R.id.rlv_news_text_list);
        assertTrue(settleUntil(() -> { // the comment is put at the list's end, below the article
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "德比一定精彩");
        }));
    }
}
