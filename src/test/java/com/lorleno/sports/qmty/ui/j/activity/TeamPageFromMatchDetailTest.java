package com.lorleno.sports.qmty.ui.j.activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
/** The home team's logo in a football match's detail (from the matches tab) opens the team's page, with its name and data tab. */
@RunWith(RobolectricTestRunner.class)
public class TeamPageFromMatchDetailTest {
    @Test
    public void theHomeTeamsLogoOpensItsPage() throws Exception {
        stubserver.StubServer.startForTests();
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0, row = 0;
        while (!(tabs.getItem(page) instanceof MatchHomeFragment)) page++;
        ((TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(5);
        var rows = ((AllFootballFragment) shownList(tabs.getItem(page))).getRecyclerView();
        while (!(((BaseQuickAdapter) rows.getAdapter()).getItem(row) instanceof MatchScheduleScoreBean)) row++;
        String host = ((MatchScheduleScoreBean) ((BaseQuickAdapter) rows.getAdapter()).getItem(row)).match.hostTeamName;
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.match_content).performClick();
        RConActivity detail = Robolectric.buildActivity(RConActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        detail.findViewById(R.id.host_logo).performClick();
        var started = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        org.junit.Assert.assertEquals(MatchLibTeamDetailActivity.class.getName(), started.getComponent().getClassName());
        MatchLibTeamDetailActivity team = Robolectric.buildActivity(MatchLibTeamDetailActivity.class, started).setup().get();
        settle(3);
        org.junit.Assert.assertEquals(host, team.<TextView>findViewById(R.id.team_name).getText().toString());
        org.junit.Assert.assertTrue(shows(team.findViewById(R.id.team_tabs), "数据"));
    }
    private static androidx.fragment.app.Fragment shownList(androidx.fragment.app.Fragment f) {
        if (f instanceof AllFootballFragment && f.isResumed()) return f;
        for (var child : f.getChildFragmentManager().getFragments()) if (shownList(child) != null) return shownList(child);
        return null;
    }
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) org.robolectric.shadows.ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
