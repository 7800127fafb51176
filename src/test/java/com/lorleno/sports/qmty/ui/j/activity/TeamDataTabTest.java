package com.lorleno.sports.qmty.ui.j.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.match.dialog.MatchLibTeamDetailInfoHistoryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static launch.JobSteps.tap;

/** A club tapped in the world ranking opens its page, whose data tab shows its season's tables over its results (a row each for home, away and all); its honours dialog outlives a rotation. */
@RunWith(RobolectricTestRunner.class)
public class TeamDataTabTest {
    @Test
    public void theDataTabShowsTheSeasonsTables() throws Exception {
        MatNoConEActivity ranking = WorldRankingTest.openRanking(openMainScreen());
        assertTrue(settleUntil(() -> shows(ranking.rankList, "阿森纳")));
        tap(ranking.rankList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_item));
        MatchLibTeamDetailActivity team = next(ranking, MatchLibTeamDetailActivity.class);
        View page = team.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "进球总数") && shows(page, "角球分布")));
        assertEquals("阿森纳", team.<TextView>findViewById(R.id.team_name).getText().toString());
        ViewGroup rows = ((View) LeagueScheduleFromMatchLibTest.find(page, "进球总数", null).getParent()).findViewById(R.id.table_rows);
        assertEquals("总 1 0 0 0 1 0 0 0 0", cells((ViewGroup) rows.getChildAt(3))); // its one match, won 2:1
    }

    @Test
    public void theHonoursDialogOutlivesARotation() throws Exception {
        MatNoConEActivity ranking = WorldRankingTest.openRanking(openMainScreen());
        assertTrue(settleUntil(() -> shows(ranking.rankList, "阿森纳")));
        tap(ranking.rankList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_item));
        var page = Robolectric.buildActivity(MatchLibTeamDetailActivity.class, Shadows.shadowOf(ranking).getNextStartedActivity()).setup();
        assertTrue(settleUntil(() -> "阿森纳".equals(page.get().<TextView>findViewById(R.id.team_name).getText().toString())));
        tap(page.get().findViewById(R.id.team_honors));
        assertTrue(settleUntil(() -> page.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchLibTeamDetailInfoHistoryDialog)));
        MatchLibTeamDetailActivity again = page.recreate().get(); // the system builds the dialog anew
        assertTrue(again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchLibTeamDetailInfoHistoryDialog));
    }

    private static String cells(ViewGroup row) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) text.append(i == 0 ? "" : " ").append(((TextView) row.getChildAt(i)).getText());
        return text.toString();
    }
}
