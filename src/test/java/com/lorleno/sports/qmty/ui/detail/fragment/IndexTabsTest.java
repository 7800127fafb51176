package com.lorleno.sports.qmty.ui.detail.fragment;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivityTest;
import java.util.Arrays;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The odds tab of a match has a page a type (handicap, totals, 1X2), each showing the book's odds of that type. */
@RunWith(RobolectricTestRunner.class)
public class IndexTabsTest {
    @Test
    public void eachOddsPageShowsTheBooksOddsOfItsType() throws Exception {
        RConActivity detail = RConActivityTest.openMatch(JobSteps.openMainScreen(), 1002); // 利物浦 - 曼城 and its odds (the stand-in's seed)
        ViewPager types = (ViewPager) RConActivityTest.page(detail, IndexFragment.class).requireView();
        String[][] odds = {{"亚盘", "0.5", "1.90", "1.95"}, {"大小球", "2.5", "1.85", "2.00"}, {"欧赔", "3.30", "2.10", "3.20"}};
        for (int type = 0; type < odds.length; type++) {
            types.setCurrentItem(type);
            Assert.assertEquals(odds[type][0], types.getAdapter().getPageTitle(type));
            var page = ((FragmentStatePagerAdapter) types.getAdapter()).getItem(type);
            String[] shown = Arrays.copyOfRange(odds[type], 1, 4);
            Assert.assertTrue(odds[type][0], settleUntil(() -> page.getView() != null && shows(page.getView(), "综合指数") && Arrays.stream(shown).allMatch(v -> shows(page.getView(), v))));
        }
    }
}
