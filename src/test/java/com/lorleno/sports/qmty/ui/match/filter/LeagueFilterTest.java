package com.lorleno.sports.qmty.ui.match.filter;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
/** The filter keeps one league, and the football list then shows that league's matches only. */
@RunWith(RobolectricTestRunner.class)
public class LeagueFilterTest {
    @Test
    public void aLeagueChosenInTheFilterIsAllTheListShows() throws Exception {
        stubserver.StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (androidx.fragment.app.FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0;
        while (!(tabs.getItem(page) instanceof MatchHomeFragment)) page++;
        ((com.lorleno.sports.common.widget.TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(5);
        tabs.getItem(page).requireView().findViewById(R.id.m21).performClick();
        var filter = Robolectric.buildActivity(EventDetailActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        filter.findViewById(res.IdRes2.apply_text).performClick();
        Fragment events = filter.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MatchFilterFragment).findFirst().get();
        RecyclerView groups = events.requireView().findViewById(R.id.recycler_view);
        ViewGroup grid = (ViewGroup) ((ViewGroup) groups.getChildAt(0)).getChildAt(1);
        grid.getChildAt(0).performClick();
        String league = ((MatchFilterFragment) events).viewModel.getSelectedLeagues().get(0);
        settle(1);
        filter.findViewById(res.IdRes2.confirm_text).performClick();
        settle(3);
        var rows = (BaseQuickAdapter) ((AllFootballFragment) shownList(tabs.getItem(page))).getRecyclerView().getAdapter();
        var leagues = new java.util.HashSet<String>();
        for (Object row : rows.getData()) if (row instanceof MatchScheduleScoreBean) leagues.add(String.valueOf(((MatchScheduleScoreBean) row).match.leagueId));
        org.junit.Assert.assertTrue(filter.isFinishing());
        org.junit.Assert.assertEquals(java.util.Set.of(league), leagues);
    }
    private static Fragment shownList(Fragment f) {
        if (f instanceof AllFootballFragment && f.isResumed()) return f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (shownList(child) != null) return shownList(child);
        return null;
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
