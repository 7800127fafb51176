package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The 数据 tab of a DOTA2 match lists the games of the host's recent series under its name: each game's kills, length and win mark, in columns under their titles. */
@RunWith(RobolectricTestRunner.class)
public class ESportsRecentBattlesTest {
    @Test
    public void theDataTabListsTheHostsRecentGames() throws Exception {
        FansListActivity detail = ESportsMatchDetailTest.openFirstMatch(openMainScreen()); // Liquid against Tundra, going
        FootballListSteps.tapTab(detail.findViewById(res.IdRes2.tab_layout), "数据");
        RecyclerView scores = detail.findViewById(res.R.id.rcv_host_right);
        assertTrue(settleUntil(() -> scores.getAdapter().getItemCount() == 4)); // its heading, then the three games of Liquid 2:1 Secret
        View game = scores.getChildAt(3); // the first game, lost
        assertEquals("26-19", game.<TextView>findViewById(res.IdRes2.tv_score).getText().toString());
        assertEquals("40:00", game.<TextView>findViewById(res.IdRes2.tv_duration).getText().toString());
        View won = game.findViewById(res.IdRes2.iv_winner);
        assertTrue(won.getWidth() > 0 && won.getHeight() > 0 && !won.isSelected());
        assertTrue(scores.getChildAt(1).findViewById(res.IdRes2.iv_winner).isSelected());
        assertTrue(scores.getChildAt(0).findViewById(res.IdRes2.tv_tower_title).getWidth() > 0); // the titles share the row's width
    }
}
