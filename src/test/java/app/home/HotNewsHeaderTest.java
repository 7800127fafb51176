package app.home;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.ui.home.view.InfoHotListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** Information tab -> 资讯 -> hot list: HomeHeaderBuilder puts the server's news banners (position 2) above the news. */
@RunWith(RobolectricTestRunner.class)
public class HotNewsHeaderTest {
    @Test
    public void theHotListShowsTheNewsBannerHeader() throws Exception {
        var main = openMainScreen();
        var news = page(tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        var hot = page(news.requireView().findViewById(IdRes2.rs4), InfoHotListFragment.class);
        RecyclerView list = hot.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(list, "资讯热榜精选")));
    }
}
