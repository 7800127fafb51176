package app.popup;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.ui.detail.TenBMatchActivity;
import com.lorleno.sports.qmty1.ui.home.view.InfoNewsListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import app.network.ApiHelper;
import res.IdRes2;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
/** Under a news article, another reader's comment menu (更多) opens the report popup with the server's reasons; a reason reports the comment. */
@RunWith(RobolectricTestRunner.class)
public class ReportCommentTest {
    @Test
    public void aReasonFromTheCommentMenuReportsTheComment() throws Exception {
        stubserver.StubServer.startForTests();
        signIn("13900006666");
        Object[] saved = new Object[1]; // another reader's comment under news 2
        new ApiHelper().queryEntity(false, java.util.Map.of("newsId", "2", "content", "裁判太偏"), "/api-news/app/news/savecomment", Object.class).subscribe(c -> saved[0] = c);
        settleUntil(() -> saved[0] != null);
        signIn("13900006667");
        var main = openMainScreen();
        var news = page(tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        RecyclerView rows = page(news.requireView().findViewById(IdRes2.rs4), InfoNewsListFragment.class).requireView().findViewById(R.id.recycler_view);
        settleUntil(() -> rows.getChildCount() > 0); tap(rows.getChildAt(0)); // the article of news 2
        TenBMatchActivity article = next(main, TenBMatchActivity.class);
        View[] comment = new View[1];
        settleUntil(() -> {
            RecyclerView lines = article.findViewById(R.id.rlv_news_text_list);
            if (lines != null && lines.getAdapter() != null) lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
            for (int i = 0; lines != null && i < lines.getChildCount(); i++) if (shows(lines.getChildAt(i), "裁判太偏")) comment[0] = lines.getChildAt(i);
            return comment[0] != null;
        });
        assertTrue(comment[0].findViewById(IdRes2.iv_more).getHeight() > 0); // a more button that shows
        tap(comment[0].findViewById(IdRes2.iv_more));
        View popup = popupRoot();
        RecyclerView reasons = popup.findViewById(IdRes2.rv_reasons);
        assertTrue(settleUntil(() -> shows(reasons, "人身攻击")));
        tap(((ViewGroup) reasons.getChildAt(2)).getChildAt(0)); // 人身攻击
        assertTrue(settleUntil(() -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
    /** The root view of the window opened last (the popup). */
    public static View popupRoot() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews"); f.setAccessible(true);
        java.util.List<View> views = (java.util.List<View>) f.get(global);
        return views.get(views.size() - 1);
    }
}
