package com.lorleno.sports.qmty.ui.c.ui.football;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.network.ApiHelper;
import stubserver.StubServer;
/** A signed-in user follows a football match from its row, and the followed tab then lists it. */
@RunWith(RobolectricTestRunner.class)
public class FollowMatchTest {
    @Test
    public void aFollowedRowShowsInTheFollowedTab() throws Exception {
        StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        var answers = new java.util.ArrayList<Object>();
        new ApiHelper().queryEntity(false, java.util.Map.of("phone", "13900001111", "type", "2"), constants.Constants.get("s3Z"), String.class)
                .flatMap(sent -> new ApiHelper().queryEntity(false, java.util.Map.of("userName", "13900001111", "code", StubServer.sentCode("13900001111")), constants.Constants.get("s3P"), UserInfo.class)).subscribe(answers::add);
        settle(2);
        com.lorleno.sports.common.manager.UserManager.setUserInfo((UserInfo) answers.get(0));
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (androidx.fragment.app.FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0, row = 0;
        while (!(tabs.getItem(page) instanceof MatchHomeFragment)) page++;
        ((com.lorleno.sports.common.widget.TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(5);
        FootballIndexFragment index = (FootballIndexFragment) find(tabs.getItem(page));
        var rows = ((AllFootballFragment) index.getListFragment()).getRecyclerView();
        var list = (com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter();
        while (!(list.getItem(row) instanceof MatchScheduleScoreBean)) row++;
        var match = ((MatchScheduleScoreBean) list.getItem(row)).match;
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(zd.IdRes2.follow_button).performClick();
        settle(2);
        ViewPager lists = index.requireView().findViewById(R.id.view_pager);
        lists.setCurrentItem(lists.getAdapter().getCount() - 1);
        settle(3);
        View followed = index.getListFragment().requireView();
        org.junit.Assert.assertTrue(match.hostTeamName, shows(followed, match.hostTeamName) && shows(followed, match.guestTeamName));
    }
    private static Fragment find(Fragment f) {
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (child instanceof FootballIndexFragment || find(child) != null) return child instanceof FootballIndexFragment ? child : find(child);
        return null;
    }
    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
