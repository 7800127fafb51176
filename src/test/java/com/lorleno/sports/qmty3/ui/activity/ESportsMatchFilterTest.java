package com.lorleno.sports.qmty3.ui.activity;
import static com.lorleno.sports.qmty3.ui.activity.ESportsMatchDetailTest.*;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import androidx.fragment.app.Fragment;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import mh.IdRes2;
/** The matches tab's filter button on the e-sports page opens the game's league filter; unticking a league drops its matches from the list. */
@RunWith(RobolectricTestRunner.class)
public class ESportsMatchFilterTest {
    @Test
    public void unTickingALeagueDropsItsMatches() throws Exception {
        SkinMActivity main = openMainScreen();
        Fragment home = eSportsPage(main);
        assertTrue(settleUntil(() -> shown(home) != null && hosts(shown(home)).containsAll(List.of("Entity", "Liquid"))));
        tap(home.requireView().findViewById(R.id.m21));
        CreateMomentActivity filter = next(main, CreateMomentActivity.class);
        RecyclerView leagues = filter.findViewById(IdRes2.rwc);
        assertTrue(settleUntil(() -> leagues.getChildCount() == 2));
        for (int i = 0; i < leagues.getChildCount(); i++) if (shows(leagues.getChildAt(i), "TI")) tap(leagues.getChildAt(i));
        tap(filter.findViewById(IdRes2.rw2));
        assertTrue(settleUntil(() -> hosts(shown(home)).equals(List.of("Entity"))));
    }
}
