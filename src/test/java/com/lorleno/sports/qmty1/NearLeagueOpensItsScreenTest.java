package com.lorleno.sports.qmty1;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.j.activity.SmallWindowPlayActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static launch.JobSteps.tap;

/** A football league tapped in the near grid of the information tab's 资料库 (which its arrow folds to a row and back) opens that league's screen with its schedule. */
@RunWith(RobolectricTestRunner.class)
public class NearLeagueOpensItsScreenTest {
    @Test
    public void tappingANearLeagueOpensItsScreen() throws Exception {
        SkinMActivity main = openMainScreen();
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        RecyclerView[] near = new RecyclerView[1];
        settleUntil(() -> info.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchLibFragment
                && f.getView() != null && (near[0] = f.getView().findViewById(R.id.near_recycler)) != null && cell(near[0], "英超") != null));
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the library's first-run guide
        View toggle = ((View) near[0].getParent()).findViewById(R.id.near_toggle); // folds the grid to its first row, and back
        tap(toggle);
        assertEquals(3, near[0].getAdapter().getItemCount());
        tap(toggle);
        assertEquals(9, near[0].getAdapter().getItemCount());
        tap(cell(near[0], "英超"));
        settleUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SmallWindowPlayActivity.class.getName(), started.getComponent().getClassName());
        SmallWindowPlayActivity league = Robolectric.buildActivity(SmallWindowPlayActivity.class, started).setup().get();
        View shown = league.getWindow().getDecorView(); // its schedule: the current round's matches
        settleUntil(() -> "英格兰超级联赛".equals(league.getTitleText()) && (shows(shown, "热刺") || shows(shown, "纽卡斯尔")));
        assertEquals("英格兰超级联赛", league.getTitleText());
        assertTrue(shows(shown, "热刺") || shows(shown, "纽卡斯尔"));
    }

    /** The grid's cell that shows the league's name. */
    private static View cell(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shows(grid.getChildAt(i), name)) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }
}
