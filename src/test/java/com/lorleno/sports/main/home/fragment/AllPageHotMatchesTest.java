package com.lorleno.sports.main.home.fragment;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.R;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import static launch.JobSteps.tap;

/** The anchors tab's 全部 page lists the hot matches of all leagues in its bottom panel (a match's row opens its anchor's room, its 我关注的球队 tab turns the panel to the viewer's teams) and still shows its anchors when the user comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class AllPageHotMatchesTest {

    @Test
    public void theAllPageListsHotMatchesAndARowOpensItsAnchorsRoom() throws Exception {
        SkinMActivity main = openMainScreen();
        ViewPager feeds = tab(main, AnchorHomeFragment.class).requireView().findViewById(R.id.start2_anchor_pager);
        feeds.setCurrentItem(1); // 全部
        Fragment all = ((FragmentStatePagerAdapter) feeds.getAdapter()).getItem(1);
        assertTrue(settleUntil(() -> all.getView() != null));
        RecyclerView hot = all.requireView().findViewById(R.id.anchor_rv);
        assertTrue(settleUntil(() -> row(hot, "皇家马德里 vs 巴塞罗那") != null));
        tap(row(hot, "皇家马德里 vs 巴塞罗那"));
        View room = next(main, HSeActivity.class).getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(room, "足球老张")));
    }

    @Test
    public void theAllPageStillShowsItsAnchorsWhenTheUserComesBackToIt() throws Exception {
        SkinMActivity main = openMainScreen();
        ViewPager feeds = tab(main, AnchorHomeFragment.class).requireView().findViewById(R.id.start2_anchor_pager);
        Fragment all = ((FragmentStatePagerAdapter) feeds.getAdapter()).getItem(1);
        feeds.setCurrentItem(1); // 全部
        assertTrue(settleUntil(() -> all.getView() != null && shows(all.requireView(), "足球老张")));
        feeds.setCurrentItem(3, false); // 足球, two pages away
        feeds.setCurrentItem(1, false);
        assertTrue(settleUntil(() -> all.getView() != null && shows(all.requireView(), "足球老张")));
    }

    @Test
    public void aViewerTurnsTheBottomPanelToTheTeamsHeFollows() throws Exception {
        StubServer.startForTests();
        signIn("13900000072");
        ViewPager feeds = tab(openMainScreen(), AnchorHomeFragment.class).requireView().findViewById(R.id.start2_anchor_pager);
        feeds.setCurrentItem(1, false); // 全部
        Fragment all = ((FragmentStatePagerAdapter) feeds.getAdapter()).getItem(1);
        assertTrue(settleUntil(() -> all.getView() != null));
        View followed = all.requireView().findViewById(R.id.iv_focus_team);
        assertTrue(followed.isShown() && followed.getWidth() > 0); // there to be tapped
        tap(followed);
        assertTrue(settleUntil(() -> followed.isSelected() && shows(all.requireView(), "您还未预约或收藏赛事")));
    }

    private static View row(RecyclerView list, String match) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().contains(match)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
