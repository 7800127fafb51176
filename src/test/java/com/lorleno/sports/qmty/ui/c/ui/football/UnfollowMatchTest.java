package com.lorleno.sports.qmty.ui.c.ui.football;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** A followed football match tapped again on its star is unfollowed: the row's star goes off and the followed tab no longer lists it. */
@RunWith(RobolectricTestRunner.class)
public class UnfollowMatchTest {
    @Test
    public void anUnfollowedRowLeavesTheFollowedTab() throws Exception {
        AllFootballFragment list = FootballListSteps.followFirstMatch("13900002222");
        var match = FootballListSteps.firstMatch(list);
        Thread.sleep(700); // a finger's second tap: one within 600 ms of the first is dropped as a double tap
        FootballListSteps.tapFirstMatch(list, zd.IdRes2.follow_button);
        org.junit.Assert.assertTrue(settleUntil(() -> FootballListSteps.firstMatch(list).focus == 0));
        FootballIndexFragment index = (FootballIndexFragment) list.getParentFragment();
        ViewPager lists = index.requireView().findViewById(R.id.view_pager);
        lists.setCurrentItem(lists.getAdapter().getCount() - 1);
        CollectionFootballFragment[] followed = new CollectionFootballFragment[1];
        org.junit.Assert.assertTrue(settleUntil(() -> (followed[0] = FootballListSteps.shown(index, CollectionFootballFragment.class)) != null && followed[0].isInitialized()));
        org.junit.Assert.assertFalse(shows(followed[0].requireView(), match.hostTeamName));
    }
}
