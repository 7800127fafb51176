package com.lorleno.sports.main.home.fragment;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import stubserver.StubServer;

/** Tapping the selected anchors tab again reaches the feed it shows, by the event that carries that feed's hashCode, and the feed's reload ends. */
@RunWith(RobolectricTestRunner.class)
public class AnchorTabReselectTest {

    @Test
    public void reselectingTheAnchorsTabAsksTheShownFeedToReload() throws Exception {
        StubServer.startForTests();
        signIn("13900000035");
        SkinMActivity main = openMainScreen();
        AnchorHomeFragment home = tab(main, AnchorHomeFragment.class);
        assertTrue(settleUntil(() -> shows(home.requireView(), "足球老张")));
        ViewPager feeds = home.requireView().findViewById(R.id.start2_anchor_pager);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) feeds.getAdapter();
        List<Integer> asked = new ArrayList<>();
        for (int i = 0; i < pages.getCount(); i++) {
            int page = i;
            LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + pages.getItem(i).hashCode(), Boolean.class).observeForever(b -> asked.add(page));
        }
        tab(main, AnchorHomeFragment.class); // the bottom bar's anchors tab, tapped again
        assertTrue(settleUntil(() -> !asked.isEmpty()));
        assertEquals(List.of(feeds.getCurrentItem()), asked);
        SmartRefreshLayout reload = pages.getItem(feeds.getCurrentItem()).requireView().findViewById(R.id.refresh_layout);
        assertTrue(settleUntil(() -> reload.getState() == RefreshState.None)); // its 加载中 header closes over the anchors again
    }
}
