package com.lorleno.sports.qmty.ui.c.ui.football;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** A signed-in user follows a football match from its row, and the followed tab then lists it. */
@RunWith(RobolectricTestRunner.class)
public class FollowMatchTest {
    @Test
    public void aFollowedRowShowsInTheFollowedTab() throws Exception {
        AllFootballFragment list = FootballListSteps.followFirstMatch("13900001111");
        var match = FootballListSteps.firstMatch(list);
        FootballIndexFragment index = (FootballIndexFragment) list.getParentFragment();
        ViewPager lists = index.requireView().findViewById(R.id.view_pager);
        lists.setCurrentItem(lists.getAdapter().getCount() - 1);
        org.junit.Assert.assertTrue(match.hostTeamName, settleUntil(() -> index.getListFragment().getView() != null
                && shows(index.getListFragment().getView(), match.hostTeamName) && shows(index.getListFragment().getView(), match.guestTeamName)));
    }
}
