package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The 数据 tab of a DOTA2 (CS) match lists the games (maps) of the host's recent series under its name: each game's kills, length and win mark (rounds and map), in columns under their titles. */
@RunWith(RobolectricTestRunner.class)
public class ESportsRecentBattlesTest {
    @Test
    public void theDataTabListsTheHostsRecentGames() throws Exception {
        FansListActivity detail = ESportsMatchDetailTest.openFirstMatch(openMainScreen()); // Liquid against Tundra, going
        FootballListSteps.tapTab(detail.findViewById(res.IdRes2.tab_layout), "数据");
        RecyclerView scores = detail.findViewById(res.R.id.rcv_host_right);
        assertTrue(settleUntil(() -> scores.getAdapter().getItemCount() == 4)); // its heading, then the three games of Liquid 2:1 Secret
        assertEquals(View.GONE, ((View) scores.getParent().getParent()).findViewById(res.R.id.fl_empty).getVisibility()); // games listed: no empty state
        View game = scores.getChildAt(3); // the first game, lost
        assertEquals("26-19", game.<TextView>findViewById(res.IdRes2.tv_score).getText().toString());
        assertEquals("40:00", game.<TextView>findViewById(res.IdRes2.tv_duration).getText().toString());
        View won = game.findViewById(res.IdRes2.iv_winner);
        assertTrue(won.getWidth() > 0 && won.getHeight() > 0 && !won.isSelected());
        assertTrue(scores.getChildAt(1).findViewById(res.IdRes2.iv_winner).isSelected());
        assertTrue(scores.getChildAt(0).findViewById(res.IdRes2.tv_tower_title).getWidth() > 0); // the titles share the row's width
    }
    @Test
    public void theCsDataTabListsTheHostsRecentMaps() throws Exception {
        SkinMActivity main = openMainScreen();
        Fragment home = ESportsMatchDetailTest.eSportsPage(main);
        ESportsMatchDetailTest.game(home, MatchEnum.CS);
        settleUntil(() -> CsMatchLogTest.going(home) != null && CsMatchLogTest.going(home).getChildCount() > 0);
        tap(CsMatchLogTest.going(home).getChildAt(0)); // NAVI against FaZe, going
        DWPromptActivity detail = next(main, DWPromptActivity.class);
        settleUntil(() -> detail.tabTitles.contains("数据"));
        FootballListSteps.tapTab(detail.findViewById(res.IdRes2.tab_layout), "数据");
        RecyclerView maps = detail.findViewById(res.R.id.rcv_host_right);
        assertTrue(settleUntil(() -> maps.getAdapter().getItemCount() == 4)); // its heading, then the three maps of NAVI 2:1 Vitality
        assertEquals(View.GONE, ((View) maps.getParent().getParent()).findViewById(res.R.id.fl_empty).getVisibility()); // maps listed: no empty state
        View first = maps.getChildAt(3); // lost, so the rounds go 11-16
        TextView rounds = first.findViewById(res.IdRes2.tv_score);
        TextView map = first.findViewById(res.IdRes2.tv_map_name);
        assertEquals("11-16", rounds.getText().toString());
        assertEquals("第1局", map.getText().toString());
        assertTrue(map.getLeft() >= rounds.getRight() && map.getTop() == rounds.getTop()); // beside it in the row
        assertTrue(!first.findViewById(res.IdRes2.iv_winner).isSelected() && maps.getChildAt(1).findViewById(res.IdRes2.iv_winner).isSelected());
        View header = maps; // under the tables, each team's record ends with its last series
        while (!(header.getParent() instanceof RecyclerView)) header = (View) header.getParent();
        RecyclerView record = (RecyclerView) header.getParent();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) record.getAdapter();
        assertTrue(settleUntil(() -> rows.getData().size() == 4)); // NAVI's heading and series, then FaZe's
        record.scrollToPosition(rows.getHeaderLayoutCount() + 3);
        assertTrue(settleUntil(() -> record.findViewHolderForAdapterPosition(rows.getHeaderLayoutCount() + 3) != null));
        TextView score = record.findViewHolderForAdapterPosition(rows.getHeaderLayoutCount() + 3).itemView.findViewById(res.IdRes2.tv_home_score);
        assertTrue(score.isShown() && score.getWidth() > 0 && score.getText().toString().equals("2")); // FaZe 2-1 MOUZ
    }
}
