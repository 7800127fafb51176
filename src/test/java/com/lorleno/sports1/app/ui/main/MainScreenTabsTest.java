package com.lorleno.sports1.app.ui.main;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.R;
import com.lorleno.sports.main.home.fragment.AnchorHomeFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.qmty2.view.widget.MaterialHomeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import res.IdRes2;

/** The main screen's tabs, each with what the stand-in server gives it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTabsTest {

    @Test
    public void theAnchorsTabListsTheServersLiveRooms() throws Exception {
        SkinMActivity main = openMainScreen();
        ViewPager feeds = tab(main, AnchorHomeFragment.class).requireView().findViewById(R.id.start2_anchor_pager);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) feeds.getAdapter();
        Fragment recommend = pages.getItem(0); // 推荐: the live rooms (anchor, room title) under the hot matches of the pool
        assertTrue(settleUntil(() -> recommend.getView() != null && shows(recommend.getView(), "足球老张")
                && shows(recommend.getView(), "皇马对巴萨 全场解说") && shows(recommend.getView(), "利物浦")));
        assertEquals("推荐", pages.getPageTitle(feeds.getCurrentItem())); // a guest's start stays on it
    }

    @Test
    public void theMaterialFollowTabSendsAGuestToLogIn() throws Exception {
        SkinMActivity main = openMainScreen();
        View material = tab(main, MaterialHomeFragment.class).requireView();
        MaterialHomeTab tabs = material.findViewById(IdRes2.material_tab);
        assertEquals(3, tabs.getChildCount());
        assertTrue(tabs.getChildAt(2).isShown() && tabs.getChildAt(2).getWidth() > 0); // 关注 has its width
        tabs.setCurrentItem(2);
        assertTrue(settleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null));
        assertNotNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(View.GONE, material.findViewById(IdRes2.filter_toggle).getVisibility());
    }

    @Test
    public void theMaterialTabsHotMatchCardsShowTheirMatch() throws Exception {
        View material = tab(openMainScreen(), MaterialHomeFragment.class).requireView();
        ViewPager cards = material.findViewById(IdRes2.carousel_pager);
        assertTrue(settleUntil(() -> cards.getChildCount() > 0));
        View card = cards.getChildAt(0); // the whole card is its tap area, and its match time shows
        assertEquals(card, card.findViewById(IdRes2.match_item));
        assertTrue(settleUntil(() -> card.findViewById(IdRes2.match_time).getHeight() > 0));
    }
}
