package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports.qmty3.ui.MatchHomeESportsFragment;
import com.lorleno.sports.qmty3.ui.dialog.AccInRecActivity;
import com.lorleno.sports.qmty3.ui.fragment.MatchListESportsFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** A DOTA2 row of the matches tab's e-sports page opens its match detail, which shows both teams; its league sheet lists the league's matches still to finish; its back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ESportsMatchDetailTest {
    @Test
    public void anESportsRowOpensTheMatchDetail() throws Exception {
        FansListActivity detail = openFirstMatch(openMainScreen());
        android.app.Dialog spinner = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(spinner == null || !spinner.isShowing()); // no loading dialog left over the page's tabs
        // its league sheet lists the league's matches still to finish, with their teams, and no header left without its matches
        android.widget.TextView league = detail.findViewById(res.IdRes2.tv_league_name);
        org.junit.Assert.assertTrue(settleUntil(() -> league.getCompoundDrawables()[2] != null));
        tap(league);
        AccInRecActivity sheet = launch.JobSteps.next(detail, AccInRecActivity.class);
        java.util.List<?> rows = ((BaseQuickAdapter) sheet.<RecyclerView>findViewById(res.IdRes2.ps).getAdapter()).getData();
        MatchItem last = (MatchItem) rows.get(rows.size() - 1);
        org.junit.Assert.assertEquals(0, last.getItemType());
        org.junit.Assert.assertNotNull(last.getHostName());
        com.flyco.tablayout.SlidingTabLayout tabs = detail.findViewById(res.IdRes2.tab_layout);
        org.junit.Assert.assertEquals(tabs.getTextSelectColor(), tabs.getIndicatorColor()); // the underline in the selected title's colour, not white on the page
        com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps.tapTab(tabs, "聊天");
        android.view.View send = detail.findViewById(res.IdRes2.tv_send);
        settleUntil(send::isShown);
        tap(send); // 发送 inside the window, clear of the float button
        tap(detail.findViewById(res.IdRes2.iv_close));
        org.junit.Assert.assertTrue(detail.isFinishing());
    }
    /** Taps the e-sports page's first match row and opens the detail that it asks for, once it shows both teams. */
    public static FansListActivity openFirstMatch(SkinMActivity main) {
        Fragment home = eSportsPage(main);
        settleUntil(() -> shown(home) != null && row(shown(home)) >= 0);
        RecyclerView rows = shown(home).requireView().findViewById(res.IdRes2.recyclerView);
        MatchItem match = (MatchItem) ((BaseQuickAdapter) rows.getAdapter()).getItem(row(shown(home)));
        tap(rows.findViewHolderForAdapterPosition(row(shown(home))).itemView);
        var intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        org.junit.Assert.assertEquals(FansListActivity.class.getName(), intent.getComponent().getClassName());
        FansListActivity detail = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
        for (String team : new String[] {match.getHostName(), match.getAwayName()}) org.junit.Assert.assertTrue(team, settleUntil(() -> shows(detail.getWindow().getDecorView(), team)));
        return detail;
    }
    /** Step: the matches tab with its e-sports page up. */
    public static Fragment eSportsPage(SkinMActivity main) {
        Fragment home = tab(main, MatchHomeFragment.class);
        ViewPager sports = home.requireView().findViewById(R.id.bu);
        settleUntil(() -> sport(sports) >= 0);
        sports.setCurrentItem(sport(sports));
        android.view.View guide = home.requireView().findViewById(R.id.bvz); // the e-sports page's first-run guide, that a tap moves on
        launch.JobSteps.settle(1);
        if (guide.isShown()) tap(guide);
        return home;
    }
    /** Step: taps the game on the e-sports page's game strip. */
    public static void game(Fragment home, MatchEnum game) {
        settleUntil(() -> esports(home) != null);
        ViewGroup games = (ViewGroup) ((ViewGroup) ((ViewGroup) esports(home).requireView()).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < games.getChildCount(); i++) if (shows(games.getChildAt(i), game.desc)) tap(games.getChildAt(i));
    }
    /** Step: taps the status (进行中, 赛程, 赛果, 关注) on the e-sports page's status strip. */
    public static void status(Fragment home, String title) {
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) esports(home).requireView()).getChildAt(1)).getChildAt(0);
        for (int i = 0; i < titles.getChildCount(); i++) if (shows(titles.getChildAt(i), title)) tap(titles.getChildAt(i));
    }
    public static Fragment esports(Fragment f) {
        if (f instanceof MatchHomeESportsFragment && f.isResumed()) return f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (esports(child) != null) return esports(child);
        return null;
    }
    /** The match on the list's row. */
    public static MatchItem item(Fragment list, int row) {
        return (MatchItem) ((BaseQuickAdapter) list.requireView().<RecyclerView>findViewById(res.IdRes2.recyclerView).getAdapter()).getItem(row);
    }
    /** The home teams of the list's matches, laid out or not. */
    public static java.util.List<String> hosts(Fragment list) {
        java.util.List<String> hosts = new java.util.ArrayList<>();
        for (Object m : ((BaseQuickAdapter) list.requireView().<RecyclerView>findViewById(res.IdRes2.recyclerView).getAdapter()).getData()) hosts.add(((MatchItem) m).getHostName());
        return hosts;
    }
    private static int sport(ViewPager sports) {
        for (int sport = 0; sports.getAdapter() != null && sport < sports.getAdapter().getCount(); sport++) if ("电竞".equals(sports.getAdapter().getPageTitle(sport))) return sport;
        return -1;
    }
    /** The first laid-out row that is a match (not a date header), else -1. */
    public static int row(Fragment list) {
        RecyclerView rows = list.requireView().findViewById(res.IdRes2.recyclerView);
        for (int row = 0; rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) if (((MatchItem) ((BaseQuickAdapter) rows.getAdapter()).getItem(row)).getItemType() != 2) return rows.findViewHolderForAdapterPosition(row) != null ? row : -1;
        return -1;
    }
    /** The match list on screen under f, or null. */
    public static Fragment shown(Fragment f) {
        if (f instanceof MatchListESportsFragment && f.isResumed() && f.getUserVisibleHint()) return f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (shown(child) != null) return shown(child);
        return null;
    }
}
