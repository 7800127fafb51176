package com.lorleno.sports.qmty1.ui.home.view;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** Information tab -> 资讯 -> the server's hot label (lableType 2) is a hot list of the news of every category, newest first, under the
 * news banners (position 2) that HomeHeaderBuilder puts above it. */
@RunWith(RobolectricTestRunner.class)
public class HotNewsTest {
    @Test
    public void theHotLabelListsTheNews() throws Exception {
        var main = openMainScreen();
        var news = page(tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        com.flyco.tablayout.SlidingTabLayout labels = news.requireView().findViewById(IdRes2.rsr);
        assertEquals(labels.getTextSelectColor(), labels.getIndicatorColor()); // the label's underline in its title's colour, not white on the page
        var hot = page(news.requireView().findViewById(IdRes2.rs4), InfoHotListFragment.class);
        RecyclerView list = hot.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(list, "棒球季后赛赛程公布"))); // the newest article, of the 综合 category
        assertTrue(settleUntil(() -> shows(list, "资讯热榜精选")));
    }
}
