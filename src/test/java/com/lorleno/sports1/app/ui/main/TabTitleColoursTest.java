package com.lorleno.sports1.app.ui.main;

import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tab strips of the matches and information tabs show their titles dark enough on the light page, the selected one apart. */
@RunWith(RobolectricTestRunner.class)
public class TabTitleColoursTest {

    @Test
    public void theMainTabsStripsAreReadable() throws Exception {
        SkinMActivity main = openMainScreen();
        List<SlidingTabLayout> strips = new ArrayList<>();
        collect(tab(main, MatchHomeFragment.class).requireView(), strips); // sports, then 完整/热门/进行中/赛程/赛果
        View information = tab(main, HomeInformationFragment.class).requireView();
        SlidingTabLayout categories = page(information.findViewById(R.id.rs4), MainInformationFragment.class).requireView().findViewById(R.id.rsr); // 资讯
        settleUntil(() -> categories.getTabCount() > 0); // its news categories, which the server gives
        collect(information, strips);
        assertTrue(strips.size() >= 4);
        for (SlidingTabLayout strip : strips) {
            assertTrue(contrast(strip.getTextSelectColor()) >= 3 && contrast(strip.getTextUnselectColor()) >= 3);
            assertNotEquals(strip.getTextSelectColor(), strip.getTextUnselectColor());
        }
    }

    private static void collect(View v, List<SlidingTabLayout> strips) {
        if (v instanceof SlidingTabLayout && v.isShown() && ((SlidingTabLayout) v).getTabCount() > 0) {
            strips.add((SlidingTabLayout) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), strips);
        }
    }

    /** Contrast ratio of the colour, drawn over the light page, against that page (white). */
    private static double contrast(int colour) {
        float a = Color.alpha(colour) / 255f;
        double l = 0.2126 * channel(Color.red(colour), a) + 0.7152 * channel(Color.green(colour), a) + 0.0722 * channel(Color.blue(colour), a);
        return 1.05 / (l + 0.05);
    }

    private static double channel(int c, float alpha) {
        double s = (c * alpha + 255 * (1 - alpha)) / 255;
        return s <= 0.03928 ? s / 12.92 : Math.pow((s + 0.055) / 1.055, 2.4);
    }
}
