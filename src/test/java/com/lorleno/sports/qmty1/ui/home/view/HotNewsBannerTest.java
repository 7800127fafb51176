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
        assertTrue(settleUntil(() -> shows(list, "资讯热榜精选") && (banner[0] = find(list, IdRes2.r3i)) != null && banner[0].hasOnClickListeners()));
        banner[0].performClick(); // the banner page found may lie beside the one in sight: issue 22 stays open on it
        FriendRequestActivity article = next(main, FriendRequestActivity.class);
        assertTrue(settleUntil(() -> shows(article.getWindow().getDecorView(), "湖人客场险胜勇士")));
    }
    private static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), id) != null) return find(((ViewGroup) v).getChildAt(i), id);
        return null;
    }
}
