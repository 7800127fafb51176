package com.lorleno.sports.qmty.ui.detail.activity;

import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.c.ui.tennis.TennisIndexFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.TennisMatchStatisticsFragment;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** A tennis row of the matches tab's 其他 page opens the tennis match detail, whose header names the players and whose statistics tab shows the server's statistics of the match. */
@RunWith(RobolectricTestRunner.class)
public class TennisStatisticsTest {
    @Test
    public void aTennisRowOpensItsStatistics() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        MatchHomeFragment home = JobSteps.tab(main, MatchHomeFragment.class);
        FootballListSteps.tapTab(home.requireView().findViewById(R.id.m22), "其他");
        TennisIndexFragment[] tennis = new TennisIndexFragment[1];
        settleUntil(() -> (tennis[0] = FootballListSteps.shown(home, TennisIndexFragment.class)) != null);
        FootballListSteps.tapTab(tennis[0].requireView().findViewById(R.id.tab_layout), "赛程");
        BaseScoreListFragment list = (BaseScoreListFragment) tennis[0].getListFragment();
        FootballListSteps.tapDay(list, 1);
        RecyclerView rows = list.getRecyclerView();
        int[] row = {-1};
        Assert.assertTrue(settleUntil(() -> (row[0] = rowOf(rows, 3001)) >= 0 && rows.findViewHolderForAdapterPosition(row[0]) != null));
        tap(rows.findViewHolderForAdapterPosition(row[0]).itemView.findViewById(zd.IdRes2.match_content));
        OnboardingActivity detail = JobSteps.next(main, OnboardingActivity.class);
        settleUntil(() -> detail.pagerAdapter != null && detail.viewPager.getAdapter() != null);
        Assert.assertTrue(shows(detail.findViewById(IdRes2.oq), "选手甲") && shows(detail.findViewById(IdRes2.ok), "选手乙")); // the header names the players
        int tab = 0;
        while (!(detail.pagerAdapter.getItem(tab) instanceof TennisMatchStatisticsFragment)) tab++;
        tap(((android.view.ViewGroup) detail.<android.view.ViewGroup>findViewById(IdRes2.rvc).getChildAt(0)).getChildAt(tab)); // the statistics tab, as a user taps it
        TennisMatchStatisticsFragment stats = (TennisMatchStatisticsFragment) detail.pagerAdapter.getItem(tab);
        // the first set's, as the tab first shows: the points each player won in it (31 and 22 of the server's statistics)
        Assert.assertTrue(settleUntil(() -> stats.getView() != null && shows(stats.getView(), "总得分") && shows(stats.getView(), "31") && shows(stats.getView(), "22")));
        // the tab of the whole match (tagged 0) shows its statistics: 98 and 87 points
        android.view.View whole = stats.requireView().findViewById(res.IdRes2.tab_layout).findViewWithTag("0");
        Assert.assertTrue(whole.isShown() && whole.getWidth() > 0 && whole.getHeight() > 0);
        tap(whole);
        Assert.assertTrue(settleUntil(() -> shows(stats.getView(), "98") && shows(stats.getView(), "87")));
    }
    private static int rowOf(RecyclerView rows, int matchId) {
        for (int row = 0; rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) {
            Object item = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row);
            if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).match.matchId == matchId) return row;
        }
        return -1;
    }
}
