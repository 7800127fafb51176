package com.lorleno.sports.qmty.ui.j.football;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;

/** Data tracking switched off in the score settings (the matches tab's data panel's settings button) keeps that panel hidden back on the football tab. */
@RunWith(RobolectricTestRunner.class)
public class ScoreSettingsTest {
    @Test
    public void dataTrackingOffHidesTheMatchesTabsPanel() throws Exception {
        SkinMActivity main = openMainScreen();
        WebViewActivity settings = open(main);
        MatchHomeFragment home = tab(main, MatchHomeFragment.class);
        View panel = home.requireView().findViewById(R.id.m8o);
        CheckBox tracking = settings.findViewById(zd.IdRes2.m9v);
        assertTrue(tracking.isChecked());
        for (int id : new int[]{zd.IdRes2.m9z, zd.IdRes2.m9v, zd.IdRes2.rmq}) { // each row is brought into the window by the page's scrolling
            View row = settings.findViewById(id);
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            Rect seen = new Rect();
            assertTrue(settings.getResources().getResourceEntryName(id), row.isShown() && row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() && seen.height() > 0);
        }
        tap(tracking);
        settings.finish();
        SlidingTabLayout sports = home.requireView().findViewById(R.id.m22); // back on the tab: basketball, then football again
        for (String sport : new String[]{"篮球", "足球"}) {
            for (int i = 0; i < sports.getTabCount(); i++) if (sport.contentEquals(sports.getTitleView(i).getText())) tap(((ViewGroup) sports.getChildAt(0)).getChildAt(i));
        }
        androidx.viewpager.widget.ViewPager pages = home.requireView().findViewById(R.id.bu); // the strip's own mark moves on only as frames draw
        assertTrue(settleUntil(() -> "足球".contentEquals(sports.getTitleView(pages.getCurrentItem()).getText())));
        assertFalse(panel.isShown());
    }

    /** Opens the football score settings by the settings button of the matches tab's data panel, once the panel shows. */
    public static WebViewActivity open(SkinMActivity main) {
        MatchHomeFragment home = tab(main, MatchHomeFragment.class);
        assertTrue("the football data panel shows", settleUntil(home.requireView().findViewById(R.id.m8o)::isShown));
        tap(home.requireView().findViewById(R.id.hm));
        return next(main, WebViewActivity.class);
    }
}
