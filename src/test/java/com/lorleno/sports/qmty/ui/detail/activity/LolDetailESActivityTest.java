package com.lorleno.sports.qmty.ui.detail.activity;
import android.view.*;
import android.widget.*;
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
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import app.core.prefs.SpUtils;
import app.network.AppConfig;
import zd.IdRes2;
/** A book row of a football match's odds tab opens that book's odds detail, which shows its odds. */
@RunWith(RobolectricTestRunner.class)
public class LolDetailESActivityTest {
    @Test
    public void aBookRowOfTheOddsTabOpensItsOddsDetail() throws Exception {
        stubserver.StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var tabs = (FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
        int page = 0, row = 0;
        while (!(tabs.getItem(page) instanceof MatchHomeFragment)) page++;
        ((TabSelector) main.findViewById(R.id.w)).setSelectItem(page);
        settle(5);
        var rows = ((AllFootballFragment) shown(tabs.getItem(page))).getRecyclerView();
        for (Object r; !((r = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row)) instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) r).match.matchId == 1002); ) row++; // the first match with odds
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(IdRes2.match_content).performClick();
        RConActivity detail = Robolectric.buildActivity(RConActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        detail.viewPager.setCurrentItem(detail.tabTitles.indexOf(AppConfig.TAB_INDEX));
        settle(3);
        ListView books = (ListView) ((ViewGroup) detail.pagerAdapter.getItem(detail.viewPager.getCurrentItem()).requireView()).getChildAt(1);
        var book = (com.lorleno.sports.qmty.data.MatchIndex) books.getAdapter().getItem(0);
        books.performItemClick(books.getChildAt(0), 0, 0);
        LolDetailESActivity odd = Robolectric.buildActivity(LolDetailESActivity.class, Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        settle(3);
        for (String text : new String[] {book.getBookName(), book.getValueForType1(), book.getOvalueSlash(), book.getValueForType2()}) org.junit.Assert.assertTrue(text, shows(odd.getWindow().getDecorView(), text));
    }
    private static androidx.fragment.app.Fragment shown(androidx.fragment.app.Fragment f) {
        for (var child : f.getChildFragmentManager().getFragments()) if (shown(child) != null) return shown(child);
        return f instanceof AllFootballFragment && f.isResumed() ? f : null;
    }
    private static boolean shows(View v, String text) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return v instanceof TextView && ((TextView) v).getText().toString().contains(text);
    }
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    }
}
