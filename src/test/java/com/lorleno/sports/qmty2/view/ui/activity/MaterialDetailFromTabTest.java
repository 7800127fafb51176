package com.lorleno.sports.qmty2.view.ui.activity;
import static org.junit.Assert.assertEquals;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialAdapter;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import callback.ResultCallback;
import res.IdRes2;
import stubserver.StubServer;
/** A paid material's row on the material tab opens its detail (title, author); paying with an empty wallet leaves it locked. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDetailFromTabTest {
    @Test
    public void aPaidMaterialRowOpensItsDetailThatStaysLockedUnpaid() throws Exception {
        StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        new UserHttpApi().getAuthCode("13800001111", "86", "1", new ResultCallback<String>() { public void onSuccess(String s) {} public void onFailed(int c, String m) {} });
        settle(1);
        new UserHttpApi().appAuthCodeLogin("13800001111", StubServer.sentCode("13800001111"), "86", null, false, "", new ResultCallback<UserInfo>() {
            public void onSuccess(UserInfo user) { com.lorleno.sports.common.manager.UserManager.setUserInfo(user); } public void onFailed(int c, String m) {} });
        settle(1);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (androidx.fragment.app.FragmentStatePagerAdapter) main.<androidx.viewpager.widget.ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0, row = 0;
        while (!(tabs.getItem(page) instanceof MaterialHomeFragment)) page++;
        ((com.lorleno.sports.common.widget.TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(4);
        var list = tabs.getItem(page).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof com.lorleno.sports.qmty2.view.ui.home.MaterialListFragment).findFirst().get();
        RecyclerView rows = list.requireView().findViewById(res.Ids.recyclerView);
        var materials = ((MaterialAdapter) rows.getAdapter()).getData();
        while ("0".equals(materials.get(row).getPrice())) row++;
        rows.scrollToPosition(row); settle(1);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(IdRes2.content_layout).performClick();
        ShortVideoFeedActivity detail = Robolectric.buildActivity(ShortVideoFeedActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        assertEquals(materials.get(row).getTitle(), detail.<TextView>findViewById(IdRes2.tv_title).getText().toString());
        assertEquals(materials.get(row).getAuthorVo().getNickname(), detail.<TextView>findViewById(IdRes2.tv_author_name).getText().toString());
        assertEquals("支付后解锁推荐详情", detail.<TextView>findViewById(IdRes2.tv_like_and_unlock_hint).getText().toString());
        detail.findViewById(IdRes2.tv_reward).performClick(); settle(2);
        var dialog = (ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals("球钻余额不足", ((TextView) dialog.getChildAt(1)).getText().toString()); // the wallet answers unpaid
        assertEquals(View.GONE, detail.findViewById(IdRes2.ll_vips).getVisibility());
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
