package com.lorleno.sports.qmty2.view.ui.home;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty2.model.entity.MaterialData;
import com.lorleno.sports.qmty2.view.ui.activity.DiscoverActivity;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import res.IdRes2;
import res.Ids;
import stubserver.StubServer;
/** A match detail's material tab lists that match's materials; its publish icon sends a signed-in user who is no author to the verification form. */
@RunWith(RobolectricTestRunner.class)
public class MatchMaterialsTest {
    @Test
    public void aMatchsMaterialTabListsItsMaterials() throws Exception {
        StubServer.startForTests();
        signIn("13800007777");
        SkinMActivity main = openMainScreen();
        String matchId = "1002"; // the live 利物浦 - 曼城, with its material at any hour (the list's first match, when the server starts after 23:30, is 热刺 - 曼联, which has none)
        RConActivity detail = com.lorleno.sports.qmty.ui.detail.activity.RConActivityTest.openMatch(main, 1002);
        ViewPager pages = detail.findViewById(IdRes2.bu);
        settleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        int tab = 0;
        while (!(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab) instanceof MaterialMatchNewFragment)) tab++;
        tap(((android.view.ViewGroup) detail.<SlidingTabLayout>findViewById(IdRes2.rvc).getChildAt(0)).getChildAt(tab)); // the material tab, as a user taps it
        Fragment material = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab);
        assertTrue(settleUntil(() -> material.getView() != null && materials(material) != null && !materials(material).isEmpty()));
        assertTrue(materials(material).stream().allMatch(m -> matchId.equals(m.getMatchList().get(0).getMatchId())));
        tap(material.requireView().findViewById(Ids.publishIcon));
        assertEquals(DiscoverActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
    private static List<MaterialData> materials(Fragment material) {
        RecyclerView rows = material.requireView().findViewById(Ids.recyclerView);
        return rows.getAdapter() == null ? null : ((MaterialAdapter) rows.getAdapter()).getData();
    }
}
