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
import static launch.JobSteps.tap;

/** The match library's (资料库) world club ranking lists the clubs by points, with the places each gained. */
@RunWith(RobolectricTestRunner.class)
public class WorldRankingTest {
    /** Opens the world club ranking from the match library (资料库) of the information tab. */
    static MatNoConEActivity openRanking(SkinMActivity main) {
        HomeInformationFragment information = tab(main, HomeInformationFragment.class);
        Fragment[] library = new Fragment[1];
        settleUntil(() -> {
            for (Fragment f : information.getChildFragmentManager().getFragments()) if (f instanceof MatchLibFragment && f.getView() != null) library[0] = f;
            return library[0] != null;
        });
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the library's first-run guide
        tap(library[0].requireView().findViewById(res.IdRes2.match_type_one_entry));
        return next(main, MatNoConEActivity.class);
    }

    @Test
    public void theClubRankingListsTheClubsByPoints() throws Exception {
        MatNoConEActivity ranking = openRanking(openMainScreen());
        assertTrue(settleUntil(() -> shows(ranking.rankList, "曼城")));
        View third = ranking.rankList.findViewHolderForAdapterPosition(3).itemView; // after the column heads
        assertEquals("3", ((TextView) third.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("阿森纳", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) third.findViewById(R.id.tv_second)).getText().toString()); // fourth in the last ranking
    }

    @Test
    public void theRankingFilterSurvivesARotation() throws Exception {
        MatNoConEActivity ranking = openRanking(openMainScreen());
        assertTrue(settleUntil(() -> shows(ranking.rankList, "曼城")));
        tap(ranking.findViewById(res.IdRes2.tv_country));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ranking.recreate(); // the phone turns with the filter open: the system builds the dialog anew, without its lists and callbacks
        launch.JobSteps.settle(1);
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // it closes, the ranking stays
    }
}
