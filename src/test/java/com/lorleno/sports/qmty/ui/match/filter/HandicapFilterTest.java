package com.lorleno.sports.qmty.ui.match.filter;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports.qmty.ui.match.filter.vm.MatchOdsRqFilterVM;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The filter's handicap page (leagues by their matches' handicap line) opens the odds company's settings from its notice, keeps one league, and the football list then shows that league's matches only. */
@RunWith(RobolectricTestRunner.class)
public class HandicapFilterTest {
    @Test
    public void aLeagueKeptOnTheHandicapPageIsAllTheListShows() throws Exception {
        SkinMActivity main = openMainScreen();
        Fragment home = tab(main, MatchHomeFragment.class);
        EventDetailActivity filter = LeagueFilterTest.open(main, home);
        FootballListSteps.tapTab(filter.findViewById(res.IdRes2.tab_layout), app.network.AppConfig.handicapTitle);
        Fragment handicaps = filter.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MatchOdsRqFilterFragment).findFirst().get();
        RecyclerView groups = handicaps.requireView().findViewById(zd.IdRes2.zhi_lv);
        assertTrue(settleUntil(() -> groups.getChildCount() > 0 && shows(filter.findViewById(res.IdRes2.selected_count_text), "已选")));
        tap(handicaps.requireView().findViewById(zd.IdRes2.tv_called_operation1)); // beside the odds company's notice: its settings
        assertEquals(com.lorleno.sports.qmty.ui.j.football.WebViewActivity.class.getName(), org.robolectric.Shadows.shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
        tap(filter.findViewById(res.IdRes2.apply_text));
        launch.JobSteps.settle(1); // the inverted list lays out again before the user picks a row
        tap(((ViewGroup) ((ViewGroup) groups.getChildAt(0)).getChildAt(1)).getChildAt(0));
        String league = new ViewModelProvider(handicaps).get(MatchOdsRqFilterVM.class).getSelectedLeagues().get(0);
        tap(filter.findViewById(res.IdRes2.confirm_text));
        assertTrue(settleUntil(() -> FootballListSteps.shown(home) != null && Set.of(league).equals(LeagueFilterTest.leagues(FootballListSteps.shown(home)))));
        assertTrue(filter.isFinishing());
    }
}
