package com.lorleno.sports.qmty.ui.detail.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import app.core.prefs.SpUtils;
import zd.IdRes2;
/** A football row of the matches tab opens the match detail, which shows both teams. */
@RunWith(RobolectricTestRunner.class)
public class RConActivityTest {
    @Test
    public void aFootballRowOpensTheMatchDetail() throws Exception {
        stubserver.StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0, row = 0;
        while (!(tabs.getItem(page) instanceof MatchHomeFragment)) page++;
        ((TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(5);
        var rows = ((AllFootballFragment) shownList(tabs.getItem(page))).getRecyclerView();
        while (!(((BaseQuickAdapter) rows.getAdapter()).getItem(row) instanceof MatchScheduleScoreBean)) row++;
        var match = ((MatchScheduleScoreBean) ((BaseQuickAdapter) rows.getAdapter()).getItem(row)).match;
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(IdRes2.match_content).performClick();
        RConActivity detail = Robolectric.buildActivity(RConActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        for (String team : new String[] {match.hostTeamName, match.guestTeamName}) org.junit.Assert.assertTrue(shows(detail.getWindow().getDecorView(), team));
    }
    private static Fragment shownList(Fragment f) {
        if (f instanceof AllFootballFragment && f.isResumed()) return f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (shownList(child) != null) return shownList(child);
        return null;
    }
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    }
}
