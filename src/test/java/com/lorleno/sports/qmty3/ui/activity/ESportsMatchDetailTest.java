package com.lorleno.sports.qmty3.ui.activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports.qmty3.ui.fragment.MatchListESportsFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
/** A DOTA2 row of the matches tab's e-sports page opens its match detail, which shows both teams. */
@RunWith(RobolectricTestRunner.class)
public class ESportsMatchDetailTest {
    @Test
    public void anESportsRowOpensTheMatchDetail() throws Exception {
        stubserver.StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0, sport = 0, row = 0;
        while (!(tabs.getItem(page) instanceof MatchHomeFragment)) page++;
        ((TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(3);
        ViewPager sports = tabs.getItem(page).requireView().findViewById(R.id.bu);
        while (!"电竞".equals(sports.getAdapter().getPageTitle(sport))) sport++;
        sports.setCurrentItem(sport);
        settle(5);
        androidx.recyclerview.widget.RecyclerView rows = shown(tabs.getItem(page)).requireView().findViewById(res.IdRes2.recyclerView);
        var list = (BaseQuickAdapter) rows.getAdapter();
        MatchItem match;
        while ((match = (MatchItem) list.getItem(row)).getItemType() == 2) row++;
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        var intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        org.junit.Assert.assertEquals(FansListActivity.class.getName(), intent.getComponent().getClassName());
        FansListActivity detail = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
        settle(3);
        for (String team : new String[] {match.getHostName(), match.getAwayName()}) org.junit.Assert.assertTrue(team, shows(detail.getWindow().getDecorView(), team));
    }
    private static Fragment shown(Fragment f) {
        if (f instanceof MatchListESportsFragment && f.isResumed() && f.getUserVisibleHint()) return f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (shown(child) != null) return shown(child);
        return null;
    }
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
