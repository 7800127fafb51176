package com.lorleno.sports.qmty2.view.ui.home;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import res.R;
/** The material tab's filter, with the first pay type after 全部 (payType 0) confirmed, keeps only the materials of that pay type. */
@RunWith(RobolectricTestRunner.class)
public class MaterialFilterTest {
    @Test
    public void thePayTypeFilterKeepsItsMaterials() throws Exception {
        SkinMActivity main = openMainScreen();
        MaterialHomeFragment tab = tab(main, MaterialHomeFragment.class);
        assertTrue(settleUntil(() -> materials(tab) != null && materials(tab).stream().anyMatch(m -> !"0".equals(m.getPayType()))));
        tap(tab.requireView().findViewById(IdRes2.filter_toggle));
        RecyclerView pay = tab.requireView().findViewById(R.id.rv_pay);
        assertTrue(settleUntil(() -> pay.isShown() && pay.getChildCount() > 1));
        com.google.android.material.appbar.AppBarLayout bar = tab.requireView().findViewById(IdRes2.app_bar);
        assertTrue(settleUntil(() -> bar.getTotalScrollRange() > 0 && bar.getTop() == -bar.getTotalScrollRange())); // collapsed over the filter
        android.view.View order = tab.requireView().findViewById(R.id.header_tabs), header = tab.requireView().findViewById(IdRes2.header_container);
        int[] at = new int[2], headerAt = new int[2];
        order.getLocationInWindow(at);
        header.getLocationInWindow(headerAt);
        assertTrue(at[1] >= headerAt[1] + header.getHeight()); // the filter's sort tabs stand below what is left of the header, not under it
        tap(pay.getChildAt(1));
        tap(tab.requireView().findViewById(R.id.confirm_btn));
        assertTrue(settleUntil(() -> !pay.isShown() && !materials(tab).isEmpty() && materials(tab).stream().allMatch(m -> "0".equals(m.getPayType()))));
    }
    @Test
    public void aTabSwitchResetsThePlayTypeItShows() throws Exception {
        SkinMActivity main = openMainScreen();
        MaterialHomeFragment tab = tab(main, MaterialHomeFragment.class);
        assertTrue(settleUntil(() -> materials(tab) != null && materials(tab).stream().anyMatch(m -> !"2".equals(m.getPlayType()))));
        tap(tab.requireView().findViewById(IdRes2.filter_toggle));
        RecyclerView play = tab.requireView().findViewById(R.id.rv_play);
        assertTrue(settleUntil(() -> play.isShown() && play.getChildCount() > 2));
        tap(play.getChildAt(2)); // play type 2
        tap(tab.requireView().findViewById(R.id.confirm_btn));
        assertTrue(settleUntil(() -> !play.isShown() && !materials(tab).isEmpty() && materials(tab).stream().allMatch(m -> "2".equals(m.getPlayType()))));
        com.lorleno.sports.qmty2.view.widget.MaterialHomeTab tabs = tab.requireView().findViewById(IdRes2.material_tab);
        tabs.setCurrentItem(1); // 篮球, then 全部 again: the filter shows 全部 play types, and the list follows it
        tabs.setCurrentItem(0);
        assertTrue(settleUntil(() -> materials(tab) != null && materials(tab).stream().anyMatch(m -> !"2".equals(m.getPlayType()))));
    }
    /** The rows of the tab's material list, or null before it has an adapter. */
    private static List<MaterialData> materials(MaterialHomeFragment tab) {
        return tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialListFragment && f.getView() != null)
                .map(f -> f.requireView().<RecyclerView>findViewById(res.Ids.recyclerView).getAdapter()).filter(a -> a != null)
                .map(a -> ((MaterialAdapter) a).getData()).findFirst().orElse(null);
    }
}
