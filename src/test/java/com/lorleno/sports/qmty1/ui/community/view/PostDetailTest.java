package com.lorleno.sports.qmty1.ui.community.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** Information tab -> 社区 -> tapping a hot post opens its page with the post's text. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(250); }
    }
    private static boolean shows(View v, String text) {
        boolean found = v instanceof TextView && ((TextView) v).getText().toString().contains(text);
        for (int i = 0; !found && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) found = shows(((ViewGroup) v).getChildAt(i), text);
        return found;
    }
    private static <T extends Fragment> T page(ViewPager pager, Class<T> type, TabSelector tabs) throws Exception {
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) if (type.isInstance(pages.getItem(i))) {
            if (tabs != null) tabs.setSelectItem(i); else pager.setCurrentItem(i);
            settle(3); return type.cast(pages.getItem(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
    @Test
    public void aHotPostOpensItsPage() throws Exception {
        stubserver.StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true); // past the first-launch agreement
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var info = page(main.findViewById(R.id.r), HomeInformationFragment.class, main.findViewById(R.id.w));
        var community = page(info.requireView().findViewById(IdRes2.rs4), CommunityHomeFragment.class, null);
        var hot = page(community.requireView().findViewById(IdRes2.view_pager), CommunityHotFragmentNew.class, null);
        RecyclerView list = hot.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(shows(list, "连续三场防守都很出色。"));
        list.getChildAt(0).performClick();
        var started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VersionInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("topicId")); // the newest post heads the feed
        VersionInfoActivity detail = Robolectric.buildActivity(VersionInfoActivity.class, started).setup().get();
        settle(3); // the post arrives from the stand-in server
        assertTrue(shows(detail.getWindow().getDecorView(), "连续三场防守都很出色。"));
    }
}
