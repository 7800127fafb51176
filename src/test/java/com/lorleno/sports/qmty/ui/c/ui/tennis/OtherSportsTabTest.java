package com.lorleno.sports.qmty.ui.c.ui.tennis;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.ui.BaseIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import com.lorleno.sports.qmty.ui.c.ui.MatchOtherFragment;
import com.lorleno.sports.qmty.ui.c.ui.baseball.BaseballIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The matches tab's 其他 tab: tennis and then 棒球, each with its 赛程 list of tomorrow, list the server's matches of that sport. */
@RunWith(RobolectricTestRunner.class)
public class OtherSportsTabTest {
    /** Opens the sport page's 赛程 list, taps tomorrow in its date strip; whether it then lists both teams. */
    private static boolean tomorrowLists(BaseIndexFragment sport, String host, String guest) {
        FootballListSteps.tapTab(sport.requireView().findViewById(R.id.tab_layout), "赛程");
        Fragment list = sport.getListFragment();
        FootballListSteps.tapDay(list, 1);
        return settleUntil(() -> shows(((BaseScoreListFragment) list).getRecyclerView(), host) && shows(((BaseScoreListFragment) list).getRecyclerView(), guest));
    }
    @Test
    public void tennisAndBaseballListTomorrowsMatches() throws Exception {
        MatchHomeFragment home = tab(openMainScreen(), MatchHomeFragment.class);
        FootballListSteps.tapTab(home.requireView().findViewById(R.id.m22), "其他");
        TennisIndexFragment[] tennis = new TennisIndexFragment[1];
        settleUntil(() -> (tennis[0] = FootballListSteps.shown(home, TennisIndexFragment.class)) != null);
        org.junit.Assert.assertTrue("tennis", tomorrowLists(tennis[0], "选手甲", "选手乙"));
        MatchOtherFragment other = FootballListSteps.shown(home, MatchOtherFragment.class);
        View bar = other.requireView().findViewById(R.id.bss); // 网球, 棒球, 搜索
        for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) if (shows(((ViewGroup) bar).getChildAt(i), "棒球")) tap(((ViewGroup) bar).getChildAt(i));
        BaseballIndexFragment[] baseball = new BaseballIndexFragment[1];
        settleUntil(() -> (baseball[0] = FootballListSteps.shown(home, BaseballIndexFragment.class)) != null);
        org.junit.Assert.assertTrue("baseball", tomorrowLists(baseball[0], "道奇", "洋基"));
    }
}
