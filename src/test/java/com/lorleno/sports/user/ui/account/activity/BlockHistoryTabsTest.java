package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** The block history (nothing in the app starts it: its bare Intent) opens on its first tab, and a tap selects the other. */
@RunWith(RobolectricTestRunner.class)
public class BlockHistoryTabsTest {
    @Test
    public void aTappedTabIsTheOnlySelectedOne() {
        ComBlockHisActivity history = Robolectric.buildActivity(ComBlockHisActivity.class).setup().get();
        ViewGroup tabs = history.findViewById(IdRes2.layout_tabs);
        assertTrue(tabs.getChildAt(0).isSelected());
        tap(tabs.getChildAt(1));
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }
}
