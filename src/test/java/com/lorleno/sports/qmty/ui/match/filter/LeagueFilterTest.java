package com.lorleno.sports.qmty.ui.match.filter;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import static com.lorleno.sports.user.ui.account.activity.HeaderBelowStatusBarTest.top;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The filter's back, at its top, closes it; the filter keeps one league, and the football list then shows that league's matches only. */
@RunWith(RobolectricTestRunner.class)
public class LeagueFilterTest {
    @Test
    public void aLeagueChosenInTheFilterIsAllTheListShows() throws Exception {
        SkinMActivity main = openMainScreen();
        Fragment home = tab(main, MatchHomeFragment.class);
        var filter = open(main, home);
        android.view.View back = filter.findViewById(res.IdRes2.back_image); // the header stands at the top, below the status bar
        org.junit.Assert.assertEquals(com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(filter), top(back));
        tap(back);
        org.junit.Assert.assertTrue(filter.isFinishing());
        filter = open(main, home);
        com.flyco.tablayout.SlidingTabLayout pages = filter.findViewById(res.IdRes2.tab_layout);
        org.junit.Assert.assertEquals(pages.getTextSelectColor(), pages.getIndicatorColor()); // the underline in the selected title's colour, not white on the page
        Fragment events = filter.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MatchFilterFragment).findFirst().get();
        RecyclerView groups = events.requireView().findViewById(R.id.recycler_view);
        settleUntil(() -> groups.getChildCount() > 0);
        tap(filter.findViewById(res.IdRes2.apply_text));
        launch.JobSteps.settle(1); // the inverted list lays out again before the user picks a row
        ViewGroup grid = (ViewGroup) ((ViewGroup) groups.getChildAt(0)).getChildAt(1);
        tap(grid.getChildAt(0));
        String league = ((MatchFilterFragment) events).viewModel.getSelectedLeagues().get(0);
        tap(filter.findViewById(res.IdRes2.confirm_text));
        settleUntil(() -> FootballListSteps.shown(home) != null && Set.of(league).equals(leagues(FootballListSteps.shown(home))));
        org.junit.Assert.assertTrue(filter.isFinishing());
        org.junit.Assert.assertEquals(Set.of(league), leagues(FootballListSteps.shown(home)));
    }
    /** Opens the match filter by the matches tab's filter button, once the football list is up. */
    static EventDetailActivity open(SkinMActivity main, Fragment home) {
        FootballListSteps.open(home);
        android.widget.ImageView button = home.requireView().findViewById(R.id.m21);
        org.junit.Assert.assertTrue(button.isShown() && button.getDrawable() != null && button.getWidth() > 0); // its art
        tap(button);
        return next(main, EventDetailActivity.class);
    }
    /** The leagues of the matches that the list shows. */
    static Set<String> leagues(AllFootballFragment list) {
        var leagues = new java.util.HashSet<String>();
        for (Object row : list.getRecyclerView().getAdapter() == null ? java.util.List.of() : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData()) if (row instanceof MatchScheduleScoreBean) leagues.add(String.valueOf(((MatchScheduleScoreBean) row).match.leagueId));
        return leagues;
    }
}
