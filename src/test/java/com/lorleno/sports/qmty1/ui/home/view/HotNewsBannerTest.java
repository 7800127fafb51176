package com.lorleno.sports.qmty1.ui.home.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.ui.detail.FriendRequestActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** Information tab -> 资讯 -> 热门: the news banner above the hot list opens the article it links (news 3). */
@RunWith(RobolectricTestRunner.class)
public class HotNewsBannerTest {
    @Test
    public void theHotNewsBannerOpensItsArticle() throws Exception {
        var main = openMainScreen();
        var news = page(tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        var hot = page(news.requireView().findViewById(IdRes2.rs4), InfoHotListFragment.class);
        RecyclerView list = hot.requireView().findViewById(R.id.recycler_view);
        View[] banner = new View[1];
        assertTrue(settleUntil(() -> shows(list, "资讯热榜精选") && (banner[0] = inSight(list.findViewById(IdRes2.bh))) != null && banner[0].hasOnClickListeners()));
        tap(banner[0]);
        FriendRequestActivity article = next(main, FriendRequestActivity.class);
        assertTrue(settleUntil(() -> shows(article.getWindow().getDecorView(), "湖人客场险胜勇士")));
    }
    /** The image of the page that the banner shows now: its pager's page at the pager's scroll, once laid out. */
    private static View inSight(ViewGroup banner) {
        ViewGroup pager = banner == null ? null : (ViewGroup) banner.getChildAt(0);
        for (int i = 0; pager != null && pager.getHeight() > 0 && i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(IdRes2.r3i);
        return null;
    }
}
