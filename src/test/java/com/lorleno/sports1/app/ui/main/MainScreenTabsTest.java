package com.lorleno.sports1.app.ui.main;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settle;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
                && shows(recommend.getView(), "皇马对巴萨 全场解说")));
        assertTrue(swipedTo(recommend.requireView(), "利物浦")); // the live match with odds is always in the pool, whichever comes first
        assertEquals("推荐", pages.getPageTitle(feeds.getCurrentItem())); // a guest's start stays on it
    }

    /** Whether a sideways list on the page shows the text on one of its items, swiped to in turn as a user does. */
    private static boolean swipedTo(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) ((RecyclerView) v).getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle(1);
                if (shows(list, text)) {
                    return true;
                }
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (swipedTo(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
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
