package com.lorleno.sports.qmty.ui.detail.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.c.ui.football.OtherFootballFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import zd.IdRes2;
import static launch.JobSteps.tap;
/** A football row of the matches tab opens the match detail, whose header shows both teams, the score, the status and the league's round. */
@RunWith(RobolectricTestRunner.class)
public class RConActivityTest {
    /** Taps the row of that match in the matches tab's football list (scrolled in, as the user does) and opens the detail it asks for. */
    public static RConActivity openMatch(SkinMActivity main, int matchId) {
        return openMatch(main, FootballListSteps.open(main).getRecyclerView(), matchId);
    }
    /** Taps the row of that match in a score list, once the list holds it, and opens the detail it asks for. */
    static RConActivity openMatch(SkinMActivity main, RecyclerView rows, int matchId) {
        int[] match = {-1};
        Assert.assertTrue("match " + matchId, settleUntil(() -> (match[0] = rowOf(rows, matchId)) >= 0));
        rows.scrollToPosition(match[0]);
        settleUntil(() -> rows.findViewHolderForAdapterPosition(match[0]) != null);
        tap(rows.findViewHolderForAdapterPosition(match[0]).itemView.findViewById(IdRes2.match_content));
        return next(main, RConActivity.class);
    }
    private static int rowOf(RecyclerView rows, int matchId) {
        for (int row = 0; rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) {
            Object item = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row);
            if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).match.matchId == matchId) return row;
        }
        return -1;
    }
    /** Selects the detail's tab of that page once the detail has its tabs; returns the page. */
    public static <T extends Fragment> T page(RConActivity detail, Class<T> type) {
        settleUntil(() -> detail.pagerAdapter != null && detail.viewPager.getAdapter() != null);
        int tab = 0;
        while (!type.isInstance(detail.pagerAdapter.getItem(tab))) tab++;
        tap(((android.view.ViewGroup) detail.tabLayout.getChildAt(0)).getChildAt(tab)); // the tab strip scrolls to it, as a user's finger does
        int shown = tab;
        Assert.assertTrue(type.getSimpleName(), settleUntil(() -> detail.viewPager.getCurrentItem() == shown));
        return type.cast(detail.pagerAdapter.getItem(tab));
    }
    @Test
    public void aFootballRowOpensTheMatchDetail() throws Exception {
        SkinMActivity main = openMainScreen();
        FootballIndexFragment index = (FootballIndexFragment) FootballListSteps.open(main).getParentFragment();
        BaseScoreListFragment results = FootballListSteps.list(index, "赛果", OtherFootballFragment.class);
        FootballListSteps.tapDay(results, -1);
        RConActivity detail = openMatch(main, results.getRecyclerView(), 1001); // yesterday's 阿森纳 - 切尔西, over at 2-1 (the stand-in's seed)
        for (String team : new String[] {"阿森纳", "切尔西"}) Assert.assertTrue(settleUntil(() -> shows(detail.getWindow().getDecorView(), team)));
        Assert.assertEquals("2", ((TextView) detail.findViewById(res.IdRes2.host_score)).getText().toString());
        Assert.assertEquals("1", ((TextView) detail.findViewById(res.IdRes2.guest_score)).getText().toString());
        Assert.assertEquals("完", ((TextView) detail.findViewById(res.IdRes2.m49)).getText().toString());
        Assert.assertEquals("英超1", ((TextView) detail.findViewById(res.IdRes2.mtu)).getText().toString()); // its league and round
        Assert.assertEquals(detail.tabLayout.getTextSelectColor(), detail.tabLayout.getIndicatorColor()); // the tab's underline in its title's colour, not white on the page
        tap(detail.findViewById(res.IdRes2.ov)); // the back arrow at the header's top
        Assert.assertTrue(detail.isFinishing());
    }
}
