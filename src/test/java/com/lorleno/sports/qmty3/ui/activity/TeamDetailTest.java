package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static com.lorleno.sports.user.ui.account.activity.HeaderBelowStatusBarTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty3.ui.fragment.CompetitionTeamScoreRankingFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import res.ViewIds;
import stubserver.StubServer;
/** A team of the team score ranking opens its detail: name, country, founding day and its rank in the game; its back, below the status bar, closes it. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailTest {
    @Test
    public void aRankedTeamOpensItsDetail() throws Exception {
        WaActivity team = openTeam("Aurora");
        assertTrue(settleUntil(() -> "Aurora".equals(team.<TextView>findViewById(ViewIds.tv_name).getText().toString())));
        assertEquals("塞尔维亚", team.<TextView>findViewById(ViewIds.tv_country).getText().toString());
        assertEquals("2021-02-01", team.<TextView>findViewById(ViewIds.tv_establish_date).getText().toString());
        assertEquals("1", team.<TextView>findViewById(ViewIds.tv_world_rank).getText().toString()); // most games won of the DOTA2 teams
        View back = team.findViewById(ViewIds.iv_back); // below the status bar, over the header's logo, and so when collapsed
        int statusBar = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(team);
        assertTrue(settleUntil(() -> top(back) == statusBar && top(team.findViewById(ViewIds.iv_logo)) >= statusBar + back.getHeight()));
        team.<com.google.android.material.appbar.AppBarLayout>findViewById(ViewIds.app_bar_layout).setExpanded(false, false);
        assertTrue(settleUntil(() -> top(back) == statusBar));
        tap(back);
        assertTrue(team.isFinishing());
    }
    /** Step: the team score ranking (by its Intent; nothing opens it), its DOTA2 tab's row of the team: the team's detail. */
    public static WaActivity openTeam(String name) throws Exception {
        StubServer.startForTests();
        TagListActivity ranking = Robolectric.buildActivity(TagListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TagListActivity.class)).setup().get();
        Fragment dota = ranking.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CompetitionTeamScoreRankingFragment).findFirst().get();
        RecyclerView[] rows = new RecyclerView[1];
        settleUntil(() -> dota.getView() != null && (rows[0] = list(dota.getView())) != null && row(rows[0], name) != null);
        tap(row(rows[0], name));
        return next(ranking, WaActivity.class);
    }
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), name)) return rows.getChildAt(i);
        return null;
    }
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (list(((ViewGroup) v).getChildAt(i)) != null) return list(((ViewGroup) v).getChildAt(i));
        return null;
    }
}
