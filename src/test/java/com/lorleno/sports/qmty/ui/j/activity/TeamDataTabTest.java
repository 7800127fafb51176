package com.lorleno.sports.qmty.ui.j.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MatchLibFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A club tapped in the world ranking opens its page, whose data tab shows its season's tables over its results. */
@RunWith(RobolectricTestRunner.class)
public class TeamDataTabTest {
    @Test
    public void theDataTabShowsTheSeasonsTables() throws Exception {
        SkinMActivity main = openMainScreen();
        HomeInformationFragment information = tab(main, HomeInformationFragment.class);
        Fragment[] library = new Fragment[1];
        assertTrue(settleUntil(() -> {
            for (Fragment f : information.getChildFragmentManager().getFragments()) if (f instanceof MatchLibFragment && f.getView() != null) library[0] = f;
            return library[0] != null;
        }));
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the library's first-run guide
        library[0].requireView().findViewById(res.IdRes2.match_type_one_entry).performClick();
        MatNoConEActivity ranking = next(main, MatNoConEActivity.class);
        assertTrue(settleUntil(() -> shows(ranking.rankList, "阿森纳")));
        ranking.rankList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_item).performClick();
        MatchLibTeamDetailActivity team = next(ranking, MatchLibTeamDetailActivity.class);
        View page = team.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "进球总数") && shows(page, "角球分布")));
        assertEquals("阿森纳", team.<TextView>findViewById(R.id.team_name).getText().toString());
    }
}
