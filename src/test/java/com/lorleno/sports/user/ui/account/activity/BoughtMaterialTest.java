package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** A logged-in user opens the material they subscribed to and bought from the account tab; with payments closed the bought tab says there is none. */
@RunWith(RobolectricTestRunner.class)
public class BoughtMaterialTest {
    @Test
    public void theBoughtTabSaysNothingWasBought() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700002323");
        tap(tab.account.requireView().findViewById(R.id.live_record_layout));
        Activity lists = LoggedInAccountTab.next(tab.main, LiveRManLiActivity.class);
        ViewPager pager = lists.findViewById(IdRes2.view_pager);
        com.flyco.tablayout.SlidingTabLayout tabs = lists.findViewById(IdRes2.tab_layout);
        assertEquals(tabs.getTextSelectColor(), tabs.getIndicatorColor()); // the tab's underline in its title's colour, not white on the page
        com.lorleno.sports.qmty1.InformationTabSteps.tapTab(pager, 1); // 购买
        View page = lists.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "暂无消费记录")));
    }
}
