package com.lorleno.sports.qmty.ui.c.ui.tennis;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.ui.BaseIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import com.lorleno.sports.qmty.ui.c.ui.MatchOtherFragment;
import com.lorleno.sports.qmty.ui.c.ui.baseball.BaseballIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** The matches tab's 其他 tab, its title whole beside the header's buttons: tennis and then 棒球, each with its 赛程 list of tomorrow, list the server's matches of that sport; the switch goes back to tennis. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // titles measured as the screen draws them
public class OtherSportsTabTest {
    /** Opens the sport page's 赛程 list, taps tomorrow in its date strip; whether it then lists both teams. */
    private static boolean tomorrowLists(BaseIndexFragment sport, String host, String guest) {
        FootballListSteps.tapTab(sport.requireView().findViewById(R.id.tab_layout), "赛程");
        Fragment list = sport.getListFragment();
        FootballListSteps.tapDay(list, 1);
        return settleUntil(() -> shows(((BaseScoreListFragment) list).getRecyclerView(), host) && shows(((BaseScoreListFragment) list).getRecyclerView(), guest));
    }
    @Test
    public void tennisAndBaseballListTomorrowsMatches() throws Exception {
        MatchHomeFragment home = tab(openMainScreen(), MatchHomeFragment.class);
        FootballListSteps.open(home);
        com.flyco.tablayout.SlidingTabLayout sports = home.requireView().findViewById(R.id.m22);
        for (int i = 0; i < sports.getTabCount(); i++) { // each sport's title whole beside the football page's header buttons
            android.graphics.Rect seen = new android.graphics.Rect();
            org.junit.Assert.assertTrue(sports.getTitleView(i).getText().toString(), sports.getTitleView(i).getGlobalVisibleRect(seen) && seen.width() == sports.getTitleView(i).getWidth());
        }
        org.junit.Assert.assertEquals(sports.getTextSelectColor(), sports.getIndicatorColor()); // the underline in the selected title's colour, not white on the page
        FootballListSteps.tapTab(sports, "其他");
        TennisIndexFragment[] tennis = new TennisIndexFragment[1];
        settleUntil(() -> (tennis[0] = FootballListSteps.shown(home, TennisIndexFragment.class)) != null);
        org.junit.Assert.assertTrue("tennis", tomorrowLists(tennis[0], "选手甲", "选手乙"));
        MatchOtherFragment other = FootballListSteps.shown(home, MatchOtherFragment.class);
        View bar = other.requireView().findViewById(R.id.bss); // 网球, 棒球, 搜索
        for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) if (shows(((ViewGroup) bar).getChildAt(i), "棒球")) tap(((ViewGroup) bar).getChildAt(i));
        BaseballIndexFragment[] baseball = new BaseballIndexFragment[1];
        settleUntil(() -> (baseball[0] = FootballListSteps.shown(home, BaseballIndexFragment.class)) != null);
        org.junit.Assert.assertTrue("baseball", tomorrowLists(baseball[0], "道奇", "洋基"));
        androidx.viewpager.widget.ViewPager sportPages = other.requireView().findViewById(R.id.bs5);
        tap(other.requireView().findViewById(R.id.bsp)); // the switch beside the bar: back to tennis
        org.junit.Assert.assertEquals(0, sportPages.getCurrentItem());
    }
}
