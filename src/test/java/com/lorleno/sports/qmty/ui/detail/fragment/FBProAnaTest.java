package com.lorleno.sports.qmty.ui.detail.fragment;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;

/** A match's analysis tab shows the pro analysis of its two teams: the server's goal distribution rows name both teams. */
@RunWith(RobolectricTestRunner.class)
public class FBProAnaTest {
    @Test
    public void theAnalysisTabShowsTheTeamsProAnalysis() throws Exception {
        var main = JobSteps.openMainScreen();
        Fragment home = JobSteps.tab(main, MatchHomeFragment.class);
        JobSteps.settleUntil(() -> shown(home) != null && firstMatch((AllFootballFragment) shown(home)) >= 0);
        var rows = ((AllFootballFragment) shown(home)).getRecyclerView();
        int row = firstMatch((AllFootballFragment) shown(home));
        var match = ((MatchScheduleScoreBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row)).match;
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(zd.IdRes2.match_content).performClick();
        ViewPager pager = JobSteps.next(main, RConActivity.class).findViewById(IdRes2.bu);
        JobSteps.settleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        var pages = (FragmentStatePagerAdapter) pager.getAdapter();
        int tab = 0;
        while (!(pages.getItem(tab) instanceof FootballAnalysisFragment)) tab++;
        ((SlidingTabLayout) pager.getRootView().findViewById(IdRes2.rvc)).setCurrentTab(tab);
        Fragment analysis = pages.getItem(tab);
        String[] teams = {match.hostTeamName, match.guestTeamName};
        JobSteps.settleUntil(() -> table(analysis) != null && JobSteps.shows(table(analysis), teams[0]) && JobSteps.shows(table(analysis), teams[1]));
        for (String team : teams) Assert.assertTrue(team, JobSteps.shows(table(analysis), team));
    }
    /** The goal distribution table of the analysis tab's pro analysis page, once it is made. */
    private static View table(Fragment analysis) {
        Fragment page = analysis.isAdded() ? analysis.getChildFragmentManager().findFragmentById(com.lorleno.sports.R.id.analysis_pages) : null;
        return page instanceof FBProAnaFragment && page.getView() != null ? page.getView().findViewById(IdRes2.table_distribution) : null;
    }
    /** The laid-out row of the first match, or -1 while there is none. */
    private static int firstMatch(AllFootballFragment list) {
        var rows = list.getRecyclerView();
        for (int row = 0; rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) {
            if (((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row) instanceof MatchScheduleScoreBean) return rows.findViewHolderForAdapterPosition(row) != null ? row : -1;
        }
        return -1;
    }
    private static Fragment shown(Fragment f) {
        for (var child : f.getChildFragmentManager().getFragments()) if (shown(child) != null) return shown(child);
        return f instanceof AllFootballFragment && f.isResumed() ? f : null;
    }
}
