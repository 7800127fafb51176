package com.lorleno.sports.qmty.ui.match.filter;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports.qmty.ui.match.filter.vm.MatchFilterCountryVM;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The filter's country/region page keeps one country's league, and the football list then shows that league's matches only. */
@RunWith(RobolectricTestRunner.class)
public class CountryFilterTest {
    @Test
    public void aLeagueKeptOnTheCountryPageIsAllTheListShows() throws Exception {
        SkinMActivity main = openMainScreen();
        Fragment home = tab(main, MatchHomeFragment.class);
        EventDetailActivity filter = LeagueFilterTest.open(main, home);
        FootballListSteps.tapTab(filter.findViewById(res.IdRes2.tab_layout), "国家/地区");
        Fragment countries = filter.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MatchFilterCountryFragment).findFirst().get();
        RecyclerView groups = countries.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> groups.getChildCount() > 0 && shows(filter.findViewById(res.IdRes2.selected_count_text), "已选")));
        tap(filter.findViewById(res.IdRes2.apply_text));
        launch.JobSteps.settle(1); // the inverted list lays out again before the user picks a row
        tap(((ViewGroup) ((ViewGroup) groups.getChildAt(0)).getChildAt(1)).getChildAt(0));
        String league = new ViewModelProvider(countries).get(MatchFilterCountryVM.class).getSelectedLeagues().get(0);
        tap(filter.findViewById(res.IdRes2.confirm_text));
        assertTrue(settleUntil(() -> FootballListSteps.shown(home) != null && Set.of(league).equals(LeagueFilterTest.leagues(FootballListSteps.shown(home)))));
        assertTrue(filter.isFinishing());
    }
    /** A finger on a league reaches it, not the letter bar beside the list, and the league is dropped. */
    @Test
    public void aTouchOnALeagueReachesItPastTheLetterBar() throws Exception {
        SkinMActivity main = openMainScreen();
        EventDetailActivity filter = LeagueFilterTest.open(main, tab(main, MatchHomeFragment.class));
        FootballListSteps.tapTab(filter.findViewById(res.IdRes2.tab_layout), "国家/地区");
        Fragment countries = filter.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MatchFilterCountryFragment).findFirst().get();
        RecyclerView groups = countries.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> groups.getChildCount() > 0));
        launch.JobSteps.frames(groups.getRootView()); // the page slides in
        View league = ((ViewGroup) ((ViewGroup) groups.getChildAt(0)).getChildAt(1)).getChildAt(0);
        int[] at = new int[2];
        league.getLocationInWindow(at);
        float x = at[0] + league.getWidth() / 2f, y = at[1] + league.getHeight() / 2f;
        groups.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        groups.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(settleUntil(() -> !league.isSelected()));
    }
}
