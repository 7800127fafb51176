package com.lorleno.sports.qmty1.ui.community.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.network.ApiHelper;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import constants.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import stubserver.StubServer;
/** Information tab -> 社区: a signed-in reader likes the top hot post, and the server keeps the like. */
@RunWith(RobolectricTestRunner.class)
public class PostLikeTest {
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(250); }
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
    public void aSignedInReaderLikesAHotPost() throws Exception {
        StubServer.startForTests(); app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true); // past the agreement
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var login = new java.util.HashMap<String, Object>(java.util.Map.of("phone", "13900000011", "userName", "13900000011"));
        UserInfo[] user = new UserInfo[1]; // signed in by SMS code on the stand-in server
        new ApiHelper().queryEntity(false, login, Constants.get("s3Z"), String.class).subscribe(sent -> {
            login.put("code", StubServer.sentCode("13900000011"));
            new ApiHelper().queryEntity(false, login, Constants.get("s3P"), UserInfo.class).subscribe(u -> user[0] = u);
        });
        settle(2); UserManager.setUserInfo(user[0]);
        var info = page(main.findViewById(R.id.r), HomeInformationFragment.class, main.findViewById(R.id.w));
        var community = page(info.requireView().findViewById(IdRes2.rs4), CommunityHomeFragment.class, null);
        var hot = page(community.requireView().findViewById(IdRes2.view_pager), CommunityHotFragmentNew.class, null);
        RecyclerView list = hot.requireView().findViewById(IdRes2.recycler_view); // the newest post first
        TextView like = list.getChildAt(0).findViewById(IdRes2.like_layout);
        assertEquals("♡ 0", like.getText().toString()); like.performClick();
        settle(2);
        assertTrue(((TextView) list.getChildAt(0).findViewById(IdRes2.like_layout)).isSelected());
        hot.reloadFirstPage(); settle(2); // the feed again, as the server now gives it
        assertEquals("♥ 1", ((TextView) list.getChildAt(0).findViewById(IdRes2.like_layout)).getText().toString());
    }
}
