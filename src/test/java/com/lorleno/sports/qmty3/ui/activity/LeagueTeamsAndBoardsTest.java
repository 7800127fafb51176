package com.lorleno.sports.qmty3.ui.activity;
import static com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest.find;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty3.ui.fragment.CompetitionTeamFragment;
import com.lorleno.sports.qmty3.ui.fragment.DataRankingFragment;
import com.lorleno.sports.qmty3.ui.fragment.HeroRankingFragment;
import com.lorleno.sports.qmty3.ui.fragment.MatchIntegralFragment;
import com.lorleno.sports.qmty3.ui.fragment.PlayerRankingFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import mh.IdRes2;
/** The league detail's 积分榜 ranks the tournament's teams, its 战队 tab lists them and its 数据榜 tab ranks its teams, players and heroes. */
@RunWith(RobolectricTestRunner.class)
public class LeagueTeamsAndBoardsTest {
    @Test
    public void theTeamAndBoardTabsShowTheTournamentsTeamsPlayersAndHeroes() throws Exception {
        FeedbackActivity league = LeagueDetailSteps.openTi();
        View tabs = league.findViewById(IdRes2.league_tab_layout);
        View standings = page(league.getSupportFragmentManager().getFragments(), MatchIntegralFragment.class);
        assertTrue(settleUntil(() -> find(standings, "积分榜", null) != null));
        tap(standings, "积分榜");
        ViewGroup table = standings.findViewById(res.IdRes2.rv);
        assertTrue(settleUntil(() -> shows(table, "Aurora")));
        assertEquals("1 Aurora 1 0 0 2 3", line(row(find(table, "Aurora", null)))); // won 3:1 over Nigma: a series won, none drawn or lost, 小分 +2, a point a game
        assertFalse(shows(table, "null"));
        tap(tabs, "战队");
        View teams = page(league.getSupportFragmentManager().getFragments(), CompetitionTeamFragment.class);
        assertTrue(settleUntil(() -> shows(teams, "Aurora"))); // TI's teams, the first to play first
        assertEquals("Aurora", line(row(find(teams, "Aurora", null)))); // the collapsed row only: its name once
        Rect seen = new Rect();
        assertTrue(settleUntil(() -> find(page(league.getSupportFragmentManager().getFragments(), CompetitionTeamFragment.class), "Aurora", null).getGlobalVisibleRect(seen))); // in the window, not pushed below it by its logo
        tap(tabs, "数据榜");
        Fragment boards = league.getSupportFragmentManager().getFragments().stream().filter(DataRankingFragment.class::isInstance).findFirst().get();
        assertTrue(settleUntil(() -> shows(boards.getView(), "1场  胜率 100%"))); // 战队榜: Aurora and Spirit won their finished series
        View strip = boards.getView().findViewById(IdRes2.tabLayout);
        assertTrue(strip.getGlobalVisibleRect(seen) && seen.height() == strip.getHeight()); // the whole strip, its indicator too, in the window
        assertTrue(seen.bottom <= box(boards.getView().findViewById(IdRes2.viewPager)).top); // above its list
        tap(boards.getView(), "选手榜");
        assertTrue(settleUntil(() -> shows(page(boards.getChildFragmentManager().getFragments(), PlayerRankingFragment.class), "1. Lynx  Aurora"))); // the best KDA, 5.1
        tap(boards.getView(), "英雄榜");
        assertTrue(settleUntil(() -> shows(page(boards.getChildFragmentManager().getFragments(), HeroRankingFragment.class), "幻影刺客"))); // Lynx's hero
    }
    /** The texts that the row shows, one space between each. */
    private static String line(View row) {
        if (row instanceof TextView) return ((TextView) row).isShown() ? ((TextView) row).getText().toString() : "";
        String texts = "";
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) texts = (texts + " " + line(((ViewGroup) row).getChildAt(i))).trim();
        return texts;
    }
    private static View row(View in) {
        return in.getParent() instanceof RecyclerView ? in : row((View) in.getParent());
    }
    private static Rect box(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }
    private static View page(java.util.List<Fragment> fragments, Class<?> type) {
        return fragments.stream().filter(type::isInstance).findFirst().map(Fragment::getView).orElse(null);
    }
    private static void tap(View in, String title) {
        View tab = find(in, title, null);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        launch.JobSteps.tap(tab);
    }
}
