package com.lorleno.sports.qmty2.view.ui.activity;
import static org.junit.Assert.assertEquals;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.widget.FollowLayout;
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
/** The material tab's ranking opens the experts' lists, where a signed-in user follows an expert. */
@RunWith(RobolectricTestRunner.class)
public class ExpertRankingFollowTest {
    @Test
    public void aSignedInUserFollowsAnExpertFromTheRanking() throws Exception {
        StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        new UserHttpApi().getAuthCode("13800002222", "86", "1", new ResultCallback<String>() { public void onSuccess(String s) {} public void onFailed(int c, String m) {} });
        settle(1);
        new UserHttpApi().appAuthCodeLogin("13800002222", StubServer.sentCode("13800002222"), "86", null, false, "", new ResultCallback<UserInfo>() {
            public void onSuccess(UserInfo user) { com.lorleno.sports.common.manager.UserManager.setUserInfo(user); } public void onFailed(int c, String m) {} });
        settle(1);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (androidx.fragment.app.FragmentStatePagerAdapter) main.<androidx.viewpager.widget.ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0;
        while (!(tabs.getItem(page) instanceof MaterialHomeFragment)) page++;
        ((com.lorleno.sports.common.widget.TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(4);
        RecyclerView ranking = tabs.getItem(page).requireView().findViewById(IdRes2.rank_recycler);
        ranking.findViewHolderForAdapterPosition(ranking.getAdapter().getItemCount() - 1).itemView.performClick(); // the grid's last cell: the whole ranking
        MaterialExpertListActivity experts = Robolectric.buildActivity(MaterialExpertListActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        Fragment shown = experts.getSupportFragmentManager().getFragments().stream().filter(f -> f.isResumed() && f.getView() != null && f.getView().findViewById(IdRes2.recycler_view) != null).findFirst().get();
        RecyclerView rows = shown.requireView().findViewById(IdRes2.recycler_view);
        FollowLayout follow = rows.getChildAt(0).findViewById(IdRes2.follow_layout);
        assertEquals("+ 关注", ((TextView) follow.getChildAt(0)).getText().toString());
        follow.performClick();
        settle(2);
        assertEquals("已关注", ((TextView) rows.getChildAt(0).<FollowLayout>findViewById(IdRes2.follow_layout).getChildAt(0)).getText().toString());
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
