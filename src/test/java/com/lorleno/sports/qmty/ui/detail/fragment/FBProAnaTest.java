package com.lorleno.sports.qmty.ui.detail.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import app.network.AppConfig;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;

/** A match's analysis tab shows the pro analysis of its two teams: the server's goal distribution, trend, odd/even and goal-time tables. */
@RunWith(RobolectricTestRunner.class)
public class FBProAnaTest {
    @Test
    public void theAnalysisTabShowsTheTeamsProAnalysis() throws Exception {
        var main = JobSteps.openMainScreen();
        AllFootballFragment list = FootballListSteps.open(main);
        var match = FootballListSteps.firstMatch(list);
        FootballListSteps.tapFirstMatch(list, zd.IdRes2.match_content);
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
        View page = table(analysis).getRootView(), trend = page.findViewById(IdRes2.table_trend);
        View selector = page.findViewById(IdRes2.layout_distribution_header).findViewById(IdRes2.section_selector), first = ((ViewGroup) table(analysis)).getChildAt(1);
        int[] selectorAt = new int[2], firstAt = new int[2];
        selector.getLocationInWindow(selectorAt);
        first.getLocationInWindow(firstAt);
        Assert.assertTrue("the first team's row", JobSteps.shows(first, teams[0]));
        Assert.assertEquals("the first team's row follows the 10场/20场 row", selectorAt[1] + selector.getHeight(), firstAt[1]);
        View bdan = page.findViewById(IdRes2.table_bdan), goal = page.findViewById(IdRes2.table_goal);
        JobSteps.settleUntil(() -> JobSteps.shows(trend, AppConfig.WIN_TEXT) && JobSteps.shows(bdan, "单 ") && JobSteps.shows(goal, "0-22+"));
        Assert.assertTrue("trend", JobSteps.shows(trend, AppConfig.WIN_TEXT) && !JobSteps.shows(trend, "null"));
        Assert.assertTrue("odd/even rows", JobSteps.shows(bdan, "单 ") && JobSteps.shows(bdan, "大 "));
        Assert.assertTrue("goal periods", JobSteps.shows(goal, "0-22+") && JobSteps.shows(goal, "69-90+"));
        int zeroBars = 0;
        for (int i = 0; i < ((ViewGroup) goal).getChildCount(); i++) {
            View row = ((ViewGroup) goal).getChildAt(i);
            for (int[] side : new int[][]{{IdRes2.host_percent, IdRes2.host_bar}, {IdRes2.guest_percent, IdRes2.guest_bar}}) {
                if (!((TextView) row.findViewById(side[0])).getText().toString().equals("0%")) continue;
                zeroBars++;
                Assert.assertTrue("a 0% bar is narrower than its row", row.findViewById(side[1]).getWidth() < row.getWidth());
            }
        }
        Assert.assertTrue("a 0% goal-time bar", zeroBars > 0);
        View content = (View) table(analysis).getParent(), ring = content.findViewById(IdRes2.layout_host_pie).findViewById(IdRes2.pie_chart);
        int[] contentAt = new int[2], ringAt = new int[2];
        content.getLocationInWindow(contentAt);
        ring.getLocationInWindow(ringAt);
        Assert.assertTrue("the host ring has a size within the page", ring.getHeight() > 0 && ring.getWidth() > 0 && ringAt[1] + ring.getHeight() <= contentAt[1] + content.getHeight());
    }
    /** The goal distribution table of the analysis tab's pro analysis page, once it is made. */
    private static View table(Fragment analysis) {
        Fragment page = analysis.isAdded() ? analysis.getChildFragmentManager().findFragmentById(com.lorleno.sports.R.id.analysis_pages) : null;
        return page instanceof FBProAnaFragment && page.getView() != null ? page.getView().findViewById(IdRes2.table_distribution) : null;
    }
}
