package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty3.ui.fragment.CompetitionTeamScoreRankingFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
/** Team score ranking (by its Intent; nothing opens it): the DOTA2 tab ranks the seed's teams by the games won in finished matches, Aurora (3) first; its ranking-type sheet lists its choices. */
@RunWith(RobolectricTestRunner.class)
public class TeamScoreRankingTest {
    @Test
    public void theDotaTabRanksTeamsByGamesWon() throws Exception {
        StubServer.startForTests();
        TagListActivity ranking = Robolectric.buildActivity(TagListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TagListActivity.class)).setup().get();
        Fragment dota = ranking.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CompetitionTeamScoreRankingFragment).findFirst().get();
        assertTrue(settleUntil(() -> dota.getView() != null && list(dota.getView()) != null && list(dota.getView()).getChildCount() > 1
                && shows(list(dota.getView()).getChildAt(0), "Aurora") && shows(list(dota.getView()).getChildAt(0), "3")));
        tap(dota.requireView().findViewById(com.lorleno.sports.R.id.rankingSelect)); // the ranking-type sheet lists its choices
        assertTrue(settleUntil(() -> ShadowDialog.getLatestDialog() != null && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(com.lorleno.sports.R.id.ra5)).getChildCount() > 0));
    }
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (list(((ViewGroup) v).getChildAt(i)) != null) return list(((ViewGroup) v).getChildAt(i));
        return null;
    }
}
