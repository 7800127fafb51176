package com.lorleno.sports.main.home.fragment;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** The anchors tab's 热门 page: under each sport's header the matches of that sport (网球 the tennis players, 棒球 the baseball teams). */
@RunWith(RobolectricTestRunner.class)
public class HotMatchSectionsTest {
    @Test
    public void eachSportsSectionListsItsOwnMatches() throws Exception {
        ViewPager feeds = tab(openMainScreen(), AnchorHomeFragment.class).requireView().findViewById(R.id.start2_anchor_pager);
        feeds.setCurrentItem(2); // 热门
        Fragment hot = ((FragmentStatePagerAdapter) feeds.getAdapter()).getItem(2);
        assertTrue(settleUntil(() -> hot.getView() != null && shows(hot.requireView(), "篮球")));
        RecyclerView list = hot.requireView().findViewById(IdRes2.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        String page = String.join("\n", rows);
        assertTrue(page, page.contains("网球  更多 >\n选手甲 vs 选手乙") && page.contains("棒球  更多 >\n道奇 vs 洋基"));
    }
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            all.append(all.length() > 0 && !t.isEmpty() ? " " : "").append(t);
        }
        return all.toString();
    }
}
