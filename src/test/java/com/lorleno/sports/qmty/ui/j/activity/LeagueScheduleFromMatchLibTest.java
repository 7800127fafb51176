package com.lorleno.sports.qmty.ui.j.activity;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MatchLibFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** A league tapped in the information tab's match library (资料库) opens its detail, which shows the league's schedule. */
@RunWith(RobolectricTestRunner.class)
public class LeagueScheduleFromMatchLibTest {
    /** The first view in v (of that type, else a TextView) that shows the text. */
    public static View find(View v, String text, Class<?> type) {
        if (type == null ? v instanceof TextView && text.contentEquals(((TextView) v).getText()) : type.isInstance(v) && find(v, text, null) != null) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text, type) != null) return find(((ViewGroup) v).getChildAt(i), text, type);
        return null;
    }
    /** The laid-out row past the header of the library's 英格兰 list that shows the text, else -1. */
    private static int row(View library, String text) {
        ListView list = library.findViewById(res.IdRes2.expand_list_view);
        for (int i = list == null ? 0 : list.getHeaderViewsCount() - list.getFirstVisiblePosition(); list != null && i < list.getChildCount(); i++) if (find(list.getChildAt(i), text, null) != null) return i;
        return -1;
    }
    /** Scrolls the library's list on until that row is there, as a finger does. */
    public static void reach(View library, String text) {
        ListView list = library.findViewById(res.IdRes2.expand_list_view);
        settleUntil(() -> {
            if (row(library, text) >= 0) return true;
            list.scrollListBy(list.getHeight() / 3);
            return false;
        });
    }
    /** Taps that row once it is there, as a finger does. */
    private static void tapRow(View library, String text) {
        reach(library, text);
        ListView list = library.findViewById(res.IdRes2.expand_list_view);
        list.performItemClick(list.getChildAt(row(library, text)), list.getFirstVisiblePosition() + row(library, text), 0);
    }
    /** Opens the information tab's match library (资料库) on its football regions' Europe tab; returns the library's view. */
    public static View europe(SkinMActivity main) {
        var info = tab(main, HomeInformationFragment.class);
        View[] library = new View[1];
        settleUntil(() -> info.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchLibFragment && (library[0] = f.getView()) != null && find(library[0], "欧洲", TextView.class) != null));
        View region;
        for (region = find(library[0], "欧洲", TextView.class); !(region.getParent() instanceof androidx.recyclerview.widget.RecyclerView); region = (View) region.getParent()) ;
        tap(region);
        reach(library[0], "英格兰");
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the library's first-run guide
        return library[0];
    }
    /** Taps 欧洲, 英格兰, 英超 in the information tab's match library; returns the league detail that it opens. */
    static SmallWindowPlayActivity openPremierLeague(SkinMActivity main) {
        View[] library = {europe(main)};
        tapRow(library[0], "英格兰");
        tapRow(library[0], "英超");
        settleUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        var started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        org.junit.Assert.assertEquals(SmallWindowPlayActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SmallWindowPlayActivity.class, started).setup().get();
    }
    @Test
    public void tappingALeagueShowsItsSchedule() throws Exception {
        stubserver.StubServer.startForTests();
        launch.JobSteps.signIn("13800001616");
        SmallWindowPlayActivity league = openPremierLeague(openMainScreen());
        View shown = league.getWindow().getDecorView(); // the current round: the day's two matches, or the next day's once both are over
        settleUntil(() -> "英格兰超级联赛".equals(league.getTitleText()) && (find(shown, "热刺", null) != null || find(shown, "纽卡斯尔", null) != null));
        org.junit.Assert.assertEquals("英格兰超级联赛", league.getTitleText());
        org.junit.Assert.assertTrue(find(shown, "热刺", null) != null || find(shown, "纽卡斯尔", null) != null);
        tap(((ViewGroup) ((ViewGroup) league.findViewById(res.IdRes2.bpn)).getChildAt(0)).getChildAt(1)); // 赛程
        View schedule = league.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.lorleno.sports.qmty.ui.j.fragment.MatchLibScheduleFragment).findFirst().get().requireView();
        tap(schedule.findViewById(res.IdRes2.tv_prev_round)); // 上一轮, above the list: yesterday's round
        org.junit.Assert.assertTrue(settleUntil(() -> find(schedule.findViewById(res.IdRes2.recycler_view), "阿森纳", null) != null));
        int[] back = new int[2], tabs = new int[2];
        league.findViewById(res.IdRes2.bl2).getLocationInWindow(back);
        league.findViewById(res.IdRes2.bpn).getLocationInWindow(tabs);
        org.junit.Assert.assertTrue("the back heads the page", back[1] <= com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(league) && back[1] < tabs[1]);
        android.view.View followIcon = league.findViewById(res.IdRes2.brd);
        int followed = followIcon.getVisibility(); // 关注 shows its + icon while the league is not followed
        tap(league.findViewById(res.IdRes2.brk));
        org.junit.Assert.assertTrue(settleUntil(() -> followIcon.getVisibility() != followed));
        tap(league.findViewById(res.IdRes2.brv)); // the season's name opens the season list
        org.junit.Assert.assertTrue(settleUntil(() -> league.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.lorleno.sports.qmty.ui.match.dialog.SeasonSelectDialog)));
        tap(league.findViewById(res.IdRes2.bl2));
        org.junit.Assert.assertTrue(league.isFinishing());
    }
    @Test
    public void aReloadKeepsThePickedRegion() throws Exception {
        View library = europe(openMainScreen()); // 欧洲 picked after the first region, 洲际
        var groups = new androidx.lifecycle.ViewModelProvider(androidx.fragment.app.FragmentManager.<MatchLibFragment>findFragment(library))
                .get(com.lorleno.sports.baselib.api.MatchLibVM.class).groupsLiveData;
        var before = groups.getValue();
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", com.lorleno.sports.baselib.api.data.LeagueAttentionEvent.class)
                .post(new com.lorleno.sports.baselib.api.data.LeagueAttentionEvent()); // a league followed elsewhere reloads the page
        org.junit.Assert.assertTrue(settleUntil(() -> groups.getValue() != before));
        org.junit.Assert.assertEquals("英格兰", groups.getValue().getData().get(0).cnName);
    }
}
