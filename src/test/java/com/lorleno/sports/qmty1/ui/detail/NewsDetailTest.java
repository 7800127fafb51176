package com.lorleno.sports.qmty1.ui.detail;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.ui.home.view.InfoNewsListFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
/** Information tab -> 资讯 -> a text news row opens the article page with the server's title; a comment written there is listed as just made. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    @Test
    public void aNewsRowOpensItsArticle() throws Exception {
        stubserver.StubServer.startForTests();
        launch.JobSteps.signIn("13900007878");
        SkinMActivity main = openMainScreen();
        var info = tab(main, HomeInformationFragment.class);
        var news = page(info.requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        var football = page(news.requireView().findViewById(IdRes2.rs4), InfoNewsListFragment.class);
        RecyclerView list = football.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(list, "西甲国家德比今晚开战")));
        for (int id : new int[] {R.id.comment_icon, R.id.like_icon}) // each count after its icon
            assertTrue(list.getChildAt(0).findViewById(id).isShown() && list.getChildAt(0).findViewById(id).getWidth() > 0);
        tap(list.getChildAt(0));
        var started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TenBMatchActivity.class.getName(), started.getComponent().getClassName());
        TenBMatchActivity article = Robolectric.buildActivity(TenBMatchActivity.class, started).setup().get();
        assertEquals("2", started.getStringExtra("NEWS_ID"));
        assertTrue(settleUntil(() -> shows(article.findViewById(R.id.rlv_news_text_list), "西甲国家德比今晚开战"))); // the article arrives from the stand-in server
        android.view.View follow = article.findViewById(R.id.fl_user_follow), name = article.findViewById(R.id.tv_user_name);
        assertTrue("+ 关注 stands beside the author's name", follow.isShown() && follow.getWidth() > 0 && follow.getWidth() < name.getRootView().getWidth() / 2);
        tap(article.findViewById(R.id.tv_write_comment));
        var write = org.robolectric.Shadows.shadowOf(article).getNextStartedActivity();
        var composer = Robolectric.buildActivity(com.lorleno.sports.qmty1.ui.home.view.NotificationListActivity.class, write).setup().get();
        composer.<android.widget.EditText>findViewById(R.id.et_comment_input).setText("德比必有进球");
        tap(composer.findViewById(R.id.btn_comment_send));
        assertTrue(settleUntil(composer::isFinishing));
        org.robolectric.Shadows.shadowOf(article).receiveResult(write, 1001, org.robolectric.Shadows.shadowOf(composer).getResultIntent());
        RecyclerView lines = article.findViewById(R.id.rlv_news_text_list);
        android.view.View[] row = new android.view.View[1];
        assertTrue(settleUntil(() -> {
            lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
            for (int i = 0; i < lines.getChildCount(); i++) if (shows(lines.getChildAt(i), "德比必有进球")) row[0] = lines.getChildAt(i);
            return row[0] != null;
        }));
        assertEquals("0 minutes ago", ((android.widget.TextView) row[0].findViewById(res.IdRes2.tv_time)).getText().toString()); // when it was written
    }
}
