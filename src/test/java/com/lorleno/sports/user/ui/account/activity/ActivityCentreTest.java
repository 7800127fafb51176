package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.res.IdRes2;
/** A signed-in user opens the activity centre by the Intent of its account-tab entry (switched off on the stand-in), sees the server's activities and opens one's page with the session; the account tab shows the first as its banner. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCentreTest {
    @Test
    public void theActivityCentreListsTheActivitiesAndOpensOnesPage() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13700004545");
        assertEquals(View.GONE, tab(main, AccountFragment.class).requireView().findViewById(R.id.withdraw_account_layout).getVisibility());
        Activity centre = Robolectric.buildActivity(WAccLiActivity.class, new Intent().setClass(main, WAccLiActivity.class)).setup().get();
        RecyclerView list = centre.findViewById(IdRes2.bio);
        assertTrue(settleUntil(() -> shows(list, "签到领好礼")));
        assertTrue(shows(list, "新人任务") && shows(list, "邀请好友"));
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        WebActivity web = next(centre, WebActivity.class);
        String url = Shadows.shadowOf((android.webkit.WebView) web.findViewById(res.ViewIds.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("app.server.url") + "/h5/sign-in-activity.html?token=" + UserManager.getToken()));
    }
    @Test
    public void aBannerOnAnotherHostOpensWithoutTheSession() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13700004545");
        Activity centre = Robolectric.buildActivity(WAccLiActivity.class, new Intent().setClass(main, WAccLiActivity.class)).setup().get();
        RecyclerView list = centre.findViewById(IdRes2.bio);
        assertTrue(settleUntil(() -> shows(list, "签到领好礼")));
        ((BaseQuickAdapter<CommonBannerInfo, ?>) list.getAdapter()).getData().set(2, new Gson().fromJson("{title:'签到领好礼',link:'https://elsewhere.example/sign-in.html'}", CommonBannerInfo.class));
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        String url = Shadows.shadowOf((android.webkit.WebView) next(centre, WebActivity.class).findViewById(res.ViewIds.web_view)).getLastLoadedUrl();
        assertEquals("https://elsewhere.example/sign-in.html?client_type=android", url);
    }
    @Test
    public void theAccountTabShowsTheActivitiesBanner() throws Exception {
        View banner = tab(openMainScreen(), AccountFragment.class).requireView().findViewById(R.id.banner_image);
        assertTrue(settleUntil(banner::isShown)); // the server's first activity, once it has come
    }
}
