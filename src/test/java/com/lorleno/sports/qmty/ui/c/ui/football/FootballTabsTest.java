package com.lorleno.sports.qmty.ui.c.ui.football;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The football page's 热门, 进行中 and 赛果 tabs: the match a user follows is hot, the live match is going, yesterday's is a result. */
@RunWith(RobolectricTestRunner.class)
public class FootballTabsTest {
    /** Taps the tab; the list it shows once that list has the server's answer. */
    private static BaseScoreListFragment open(FootballIndexFragment index, String tab, Class<? extends Fragment> type) {
        FootballListSteps.tapTab(index.requireView().findViewById(R.id.tab_layout), tab);
        BaseScoreListFragment[] list = new BaseScoreListFragment[1];
        assertTrue(tab, settleUntil(() -> type.isInstance(index.getListFragment()) && (list[0] = (BaseScoreListFragment) index.getListFragment()).isResumed() && list[0].isInitialized() && !list[0].isListEmpty()));
        return list[0];
    }
    @Test
    public void hotGoingAndResultTabsListTheirMatches() throws Exception {
        AllFootballFragment all = FootballListSteps.followFirstMatch("13900003333"); // the live 利物浦 - 曼城
        FootballIndexFragment index = (FootballIndexFragment) all.getParentFragment();
        BaseScoreListFragment hot = open(index, "热门", AllFootballFragment.class);
        assertTrue(settleUntil(() -> shows(hot.getRecyclerView(), "利物浦")));
        assertFalse(shows(hot.getRecyclerView(), "热刺"));
        BaseScoreListFragment going = open(index, "进行中", GoingFootballFragment.class);
        assertTrue(settleUntil(() -> shows(going.getRecyclerView(), "利物浦")));
        assertFalse(shows(going.getRecyclerView(), "马德里竞技"));
        BaseScoreListFragment results = open(index, "赛果", OtherFootballFragment.class);
        assertTrue(settleUntil(() -> shows(results.getRecyclerView(), "阿森纳") && shows(results.getRecyclerView(), "2 - 1")));
        assertFalse(shows(results.getRecyclerView(), "利物浦"));
    }
}
