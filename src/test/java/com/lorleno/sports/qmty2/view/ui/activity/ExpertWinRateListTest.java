package com.lorleno.sports.qmty2.view.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty2.view.ui.fragemnt.ExpertCelebrityFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** The experts' second list (胜率榜) ranks the experts by their week's hit rate, highest first. */
@RunWith(RobolectricTestRunner.class)
public class ExpertWinRateListTest {
    @Test
    public void theWinRateListRanksByHitRate() throws Exception {
        MaterialExpertListActivity experts = ExpertRankingFollowTest.experts(openMainScreen());
        ViewPager pages = experts.findViewById(IdRes2.z0);
        com.flyco.tablayout.SlidingTabLayout tabs = experts.findViewById(IdRes2.rvc);
        assertEquals(tabs.getTextSelectColor(), tabs.getIndicatorColor()); // the tab's underline in its title's colour, not white on the page
        com.lorleno.sports.qmty1.InformationTabSteps.tapTab(pages, 1);
        Fragment winRate = ((androidx.fragment.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(1);
        assertTrue(winRate instanceof ExpertCelebrityFragment);
        RecyclerView rows = winRate.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(IdRes2.tv_rate) != null));
        for (int i = 1; i < rows.getChildCount() && rows.getChildAt(i).findViewById(IdRes2.tv_rate) != null; i++) {
            assertTrue(rate(rows, i - 1) >= rate(rows, i));
        }
        View rules = winRate.requireView().findViewById(IdRes2.tab_dialog_icon); // shown once the server's rules are in
        assertTrue(settleUntil(rules::isShown));
        tap(rules);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.lorleno.sports.qmty2.view.widget.RankingRuleDialog);
    }
    private static double rate(RecyclerView rows, int row) {
        String text = rows.getChildAt(row).<TextView>findViewById(IdRes2.tv_rate).getText().toString();
        return Double.parseDouble(text.substring(0, text.length() - 1));
    }
}
