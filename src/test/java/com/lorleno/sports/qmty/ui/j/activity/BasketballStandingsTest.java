package com.lorleno.sports.qmty.ui.j.activity;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settle;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static launch.JobSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.j.adapter.IntegralBasketAdapter;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MatchLibFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A basketball league opened from the 资料库's near grid lists its teams in its 积分 tab by win rate, with each one's last ten and streak, and its info tab's charts count its finished matches. */
@RunWith(RobolectricTestRunner.class)
public class BasketballStandingsTest {
    @Test
    public void theStandingsListTheTeamsByWinRate() throws Exception {
        SkinMActivity main = openMainScreen();
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        RecyclerView[] near = new RecyclerView[1];
        settleUntil(() -> info.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchLibFragment
                && f.getView() != null && (near[0] = f.getView().findViewById(R.id.near_recycler)) != null && shows(near[0], "NBA")));
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the library's first-run guide
        for (int i = 0; i < near[0].getChildCount(); i++) if (shows(near[0].getChildAt(i), "NBA")) tap(near[0].getChildAt(i));
        settleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        SmallWindowPlayActivity league = Robolectric.buildActivity(SmallWindowPlayActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        View standings = LeagueDataAndInfoTabsTest.tapTab(league, 2);
        assertTrue("the column heads", settleUntil(() -> shows(standings, "胜率")));
        RecyclerView rows = standings.findViewById(R.id.recycler_view);
        View heads = rows.findViewHolderForAdapterPosition(1).itemView; // under the league's title; the first team's row follows
        int[] at = new int[2];
        heads.getLocationInWindow(at);
        assertTrue("the column heads are a line with room for a team's row below, at " + at[1], at[1] + 2 * heads.getHeight() <= heads.getRootView().getHeight());
        var teams = ((IntegralBasketAdapter) rows.getAdapter()).getData();
        boolean lakersPlayed = teams.stream().anyMatch(t -> "湖人".equals(t.getTeamName()));
        for (int i = 0; i < teams.size(); i++) {
            if ("湖人".equals(teams.get(i).getTeamName())) { // its match of today is over (from 09:45): won 112:108, the first by win rate
                rows.scrollToPosition(i);
                settle(1);
                View row = rows.findViewHolderForAdapterPosition(i).itemView;
                assertEquals("1", row.<TextView>findViewById(R.id.tv_rank).getText().toString());
                assertEquals("100.0%", row.<TextView>findViewById(R.id.tv_record).getText().toString());
                assertEquals("1-0", row.<TextView>findViewById(R.id.tv_recent_ten).getText().toString());
                assertEquals("1连胜", row.<TextView>findViewById(R.id.tv_basket_win_type).getText().toString());
            }
        }
        View charts = LeagueDataAndInfoTabsTest.tapTab(league, 0); // its charts count the finished matches: 112:108 at home once 湖人's is over
        String done = lakersPlayed ? "1场" : "0场";
        assertTrue("the point-gap and win bars", settleUntil(() -> shows(charts, "1-5分  " + done) && shows(charts, "主胜  " + done) && shows(charts, "客胜  0场")));
        ViewGroup chart = (ViewGroup) charts.<RecyclerView>findViewById(R.id.recycler_view).getChildAt(0), gaps = (ViewGroup) chart.getChildAt(0);
        assertTrue("the last point-gap bar lies inside the chart", gaps.getChildAt(gaps.getChildCount() - 1).getBottom() <= chart.getHeight());
    }
}
