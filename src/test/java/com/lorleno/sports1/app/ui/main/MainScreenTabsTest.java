package com.lorleno.sports1.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.main.home.fragment.AnchorHomeFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.qmty2.view.widget.MaterialHomeTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.prefs.SpUtils;
import res.IdRes2;

/** The main screen's tabs, each with what the stand-in server gives it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        stubserver.StubServer.startForTests();
    }

    private static SkinMActivity openMainScreen() {
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        return main;
    }

    /** The server answers on its own threads: idle the main looper while they do. */
    private static void settle(int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Selects the main screen's page that holds the tab, as a tap on the bottom bar does. */
    private static <T extends Fragment> T tab(SkinMActivity main, Class<T> type) {
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            if (type.isInstance(pages.getItem(i))) {
                main.<TabSelector>findViewById(R.id.w).setSelectItem(i);
                settle(3);
                return type.cast(pages.getItem(i));
            }
        }
        throw new AssertionError("the main screen has no " + type.getSimpleName());
    }

    @Test
    public void theAnchorsTabListsTheServersLiveRooms() {
        SkinMActivity main = openMainScreen();
        View anchors = tab(main, AnchorHomeFragment.class).requireView();
        assertTrue(shows(anchors, "足球老张"));
        assertTrue(shows(anchors, "利物浦 vs 曼城"));
    }

    @Test
    public void theMaterialFollowTabSendsAGuestToLogIn() {
        SkinMActivity main = openMainScreen();
        View material = tab(main, MaterialHomeFragment.class).requireView();
        MaterialHomeTab tabs = material.findViewById(IdRes2.material_tab);
        assertEquals(3, tabs.getChildCount());
        tabs.setCurrentItem(2);
        settle(1);
        assertNotNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(View.GONE, material.findViewById(IdRes2.filter_toggle).getVisibility());
    }
}
