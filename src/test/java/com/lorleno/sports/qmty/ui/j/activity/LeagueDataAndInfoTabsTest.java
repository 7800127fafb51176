package com.lorleno.sports.qmty.ui.j.activity;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.flyco.tablayout.SlidingTabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The league detail's info tab sums up the league's finished matches (its help says how the odds figures are counted) and charts them, its data tab lists each team's goals, and its 积分 table's rows open the teams' pages. */
@RunWith(RobolectricTestRunner.class)
public class LeagueDataAndInfoTabsTest {
    /** Taps the tab strip's tab at that position (the detail's tabs carry no titles); the page it shows. */
    static View tapTab(SmallWindowPlayActivity league, int position) {
        SlidingTabLayout tabs = league.findViewById(res.IdRes2.bpn);
        settleUntil(() -> tabs.getTabCount() > position); // the tabs come with the season's info
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
        var page = ((androidx.fragment.app.FragmentStatePagerAdapter) league.viewPager.getAdapter()).getItem(position);
        settleUntil(() -> page.isResumed() && page.getView() != null);
        return page.getView();
    }
    @Test
    public void infoSumsUpTheFinishedMatchesAndDataListsTheTeamsGoals() throws Exception {
        SmallWindowPlayActivity league = LeagueScheduleFromMatchLibTest.openPremierLeague(openMainScreen());
        View data = tapTab(league, 3);
        assertTrue("the 进球 table's teams", settleUntil(() -> shows(data.findViewById(res.IdRes2.rv_left), "阿森纳") && shows(data.findViewById(res.IdRes2.rv_left), "切尔西")));
        assertTrue(shows(data.findViewById(res.IdRes2.rv_right), "场均进球"));
        tap(((ViewGroup) data.findViewById(res.IdRes2.rv_left)).getChildAt(1).findViewById(res.IdRes2.layout_item)); // the first team's row opens its page
        assertTrue(settleUntil(() -> org.robolectric.Shadows.shadowOf(league).peekNextStartedActivity() != null));
        assertEquals(MatchLibTeamDetailActivity.class.getName(), org.robolectric.Shadows.shadowOf(league).getNextStartedActivity().getComponent().getClassName());
        View standings = tapTab(league, 2);
        assertTrue("the 积分 table's teams", settleUntil(() -> shows(standings, "阿森纳")));
        tap(standings.findViewById(res.IdRes2.layout_row)); // the first team's row opens its page
        assertTrue(settleUntil(() -> org.robolectric.Shadows.shadowOf(league).peekNextStartedActivity() != null));
        assertEquals(MatchLibTeamDetailActivity.class.getName(), org.robolectric.Shadows.shadowOf(league).getNextStartedActivity().getComponent().getClassName());
        View info = tapTab(league, 0);
        TextView played = info.findViewById(res.IdRes2.tv_num), homeWins = info.findViewById(res.IdRes2.tv_home_win);
        assertTrue("matches played", settleUntil(() -> played.getText().toString().matches("[1-9][0-9]*")));
        assertTrue(homeWins.getText().toString(), homeWins.getText().toString().matches("主胜 \\d+%"));
        // The handicap and total shares of the finished matches with lines: the seed's finished 英超 match (yesterday's, 2-1) has
        // only a handicap line, -1.5, added to the host's score as the app's bet slip shows it ("主队 -1.5"), so the host lost on it.
        int[] shares = {res.IdRes2.tv_left, res.IdRes2.tv_middle, res.IdRes2.tv_right_1, res.IdRes2.tv_left_2, res.IdRes2.tv_middle_2, res.IdRes2.tv_right_2};
        String[] labels = {app.network.AppConfig.ASIA_OVER_LABEL, app.network.AppConfig.ASIA_UNDER_LABEL, app.network.AppConfig.HANDICAP_DRAW_LABEL,
                app.network.AppConfig.DX_OVER_LABEL, app.network.AppConfig.DX_UNDER_LABEL, app.network.AppConfig.HANDICAP_DRAW_LABEL};
        for (int i = 0; i < shares.length; i++) assertEquals(labels[i] + (i == 1 ? "100%" : "0%"), info.<TextView>findViewById(shares[i]).getText().toString());
        // Its charts count that match (2-1, no corners counted): the host's goals at minutes 45 and 90, the guest's at 90 (the k-th of n at 90 * k / n)
        com.lorleno.sports.qmty2.widget.MatchLibGraphView<?> charts = info.findViewById(res.IdRes2.sgv_bar_graph);
        assertTrue("the goal-time and goal bars", settleUntil(() -> shows(charts, "31~45  1球") && shows(charts, "76~90  2球") && shows(charts, "3球  1场")));
        ViewGroup times = (ViewGroup) charts.getChildAt(0);
        assertTrue("the last goal-time bar lies inside the chart", times.getChildAt(times.getChildCount() - 1).getBottom() <= charts.getHeight());
        charts.setCurrentItem(3);
        assertTrue("the corner and hot-score bars", settleUntil(() -> shows(charts, "≤7个  0场") && shows(charts, "2-1  1场")
                && "热门比分".equals(info.<TextView>findViewById(res.IdRes2.tv_graph_title).getText().toString())));
        assertTrue("the team list has room below the charts", settleUntil(() -> info.findViewById(res.IdRes2.team_recycler).getHeight() > 0));
        tap(info.findViewById(res.IdRes2.iv_help)); // the odds figures' help
        assertTrue(settleUntil(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("数据统计均以")));
    }
}
