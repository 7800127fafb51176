package com.lorleno.sports.qmty.ui.detail.fragment;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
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
            if (type > 0) touchNextTitle(detail, types);
            int current = type;
            Assert.assertTrue(odds[type][0], settleUntil(() -> types.getCurrentItem() == current));
            Assert.assertEquals(odds[type][0], types.getAdapter().getPageTitle(type));
            var page = ((FragmentStatePagerAdapter) types.getAdapter()).getItem(type);
            String[] shown = Arrays.copyOfRange(odds[type], 1, 4);
            Assert.assertTrue(odds[type][0], settleUntil(() -> page.getView() != null && shows(page.getView(), "综合指数") && Arrays.stream(shown).allMatch(v -> shows(page.getView(), v))));
        }
    }
    /** Touches the next page's title on the pager's tab strip through the detail's window, as a user does, the finger lifting 2 px higher (the strip turns the page on the touch's release). */
    private static void touchNextTitle(RConActivity detail, ViewPager types) {
        PagerTabStrip strip = null;
        for (int i = 0; i < types.getChildCount(); i++) if (types.getChildAt(i) instanceof PagerTabStrip) strip = (PagerTabStrip) types.getChildAt(i);
        View next = strip.getChildAt(2); // the strip's titles: previous, current, next
        Rect seen = new Rect();
        Assert.assertTrue("next title shown", next.isShown() && next.getWidth() > 0 && next.getGlobalVisibleRect(seen));
        float x = seen.exactCenterX(), y = seen.exactCenterY();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(0, 0, action, x, action == MotionEvent.ACTION_UP ? y - 2 : y, 0);
            detail.dispatchTouchEvent(touch);
            touch.recycle();
        }
    }
}
