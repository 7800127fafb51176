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
/** Information tab -> 资讯 -> a text news row opens the article page with the server's title. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    @Test
    public void aNewsRowOpensItsArticle() throws Exception {
        SkinMActivity main = openMainScreen();
        var info = tab(main, HomeInformationFragment.class);
        var news = page(info.requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        var football = page(news.requireView().findViewById(IdRes2.rs4), InfoNewsListFragment.class);
        RecyclerView list = football.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(list, "西甲国家德比今晚开战")));
        tap(list.getChildAt(0));
        var started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TenBMatchActivity.class.getName(), started.getComponent().getClassName());
        TenBMatchActivity article = Robolectric.buildActivity(TenBMatchActivity.class, started).setup().get();
        assertEquals("2", started.getStringExtra("NEWS_ID"));
        assertTrue(settleUntil(() -> shows(article.findViewById(R.id.rlv_news_text_list), "西甲国家德比今晚开战"))); // the article arrives from the stand-in server
    }
}
