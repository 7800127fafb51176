package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.qmty3.ui.fragment.MatchListESportsFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** A going CS match of the e-sports page opens its detail, whose log and map tabs show the games played so far, and its players tab each player's name beside his stat line. */
@RunWith(RobolectricTestRunner.class)
public class CsMatchLogTest {
    @Test
    public void aGoingCsMatchShowsItsLogMapsAndPlayers() throws Exception {
        SkinMActivity main = openMainScreen();
        Fragment home = ESportsMatchDetailTest.eSportsPage(main);
        ESportsMatchDetailTest.game(home, MatchEnum.CS); // the CS games, going ones first
        settleUntil(() -> going(home) != null && going(home).getChildCount() > 0);
        tap(going(home).getChildAt(0));
        DWPromptActivity detail = next(main, DWPromptActivity.class);
        settleUntil(() -> detail.tabTitles.contains("地图"));
        ViewPager pages = find(detail.getWindow().getDecorView(), ViewPager.class);
        pages.setCurrentItem(detail.tabTitles.indexOf("日志"));
        View log = detail.tabFragments.get(detail.tabTitles.indexOf("日志")).requireView();
        assertTrue(settleUntil(() -> shows(log, "第1局开始")));
        pages.setCurrentItem(detail.tabTitles.indexOf("地图"));
        View maps = detail.tabFragments.get(detail.tabTitles.indexOf("地图")).requireView();
        assertTrue(settleUntil(() -> shows(maps, "第1局") && shows(maps, "0 : 0")));
        pages.setCurrentItem(detail.tabTitles.indexOf("选手"));
        View players = detail.tabFragments.get(detail.tabTitles.indexOf("选手")).requireView();
        assertTrue(settleUntil(() -> shows(players, "Volk") && shows(players, "48(21)") && shows(players, "+9") && shows(players, "1.24")));
    }
    static RecyclerView going(Fragment f) {
        if (f instanceof MatchListESportsFragment && f.isResumed() && f.getUserVisibleHint() && f.getView() != null) return f.requireView().findViewById(res.IdRes2.recyclerView);
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (going(child) != null) return going(child);
        return null;
    }
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), type) != null) return find(((ViewGroup) v).getChildAt(i), type);
        return null;
    }
}
