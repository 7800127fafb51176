package com.lorleno.sports.qmty.ui.detail.activity;
import android.view.*;
import android.widget.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.fragment.app.Fragment;
import launch.JobSteps;
import org.robolectric.RobolectricTestRunner;
import app.network.AppConfig;
import zd.IdRes2;
import static launch.JobSteps.tap;
/** A book row of a football match's odds tab opens that book's odds detail, which shows its odds. */
@RunWith(RobolectricTestRunner.class)
public class LolDetailESActivityTest {
    @Test
    public void aBookRowOfTheOddsTabOpensItsOddsDetail() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        Fragment home = JobSteps.tab(main, MatchHomeFragment.class);
        JobSteps.settleUntil(() -> shown(home) != null && odds((AllFootballFragment) shown(home)) >= 0);
        var rows = ((AllFootballFragment) shown(home)).getRecyclerView();
        tap(rows.findViewHolderForAdapterPosition(odds((AllFootballFragment) shown(home))).itemView.findViewById(IdRes2.match_content));
        RConActivity detail = JobSteps.next(main, RConActivity.class);
        JobSteps.settleUntil(() -> detail.tabTitles.contains(AppConfig.TAB_INDEX));
        com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps.tapTab(detail.tabLayout, AppConfig.TAB_INDEX);
        JobSteps.settleUntil(() -> books(detail) != null && books(detail).getChildCount() > 0 && books(detail).getCount() > books(detail).getFooterViewsCount()); // the books came above the customisation row
        ListView books = books(detail);
        var book = (com.lorleno.sports.qmty.data.MatchIndex) books.getAdapter().getItem(0);
        books.performItemClick(books.getChildAt(0), 0, 0);
        LolDetailESActivity odd = JobSteps.next(detail, LolDetailESActivity.class);
        String[] texts = {book.getBookName(), book.getValueForType1(), book.getOvalueSlash(), book.getValueForType2()};
        JobSteps.settleUntil(() -> java.util.Arrays.stream(texts).allMatch(text -> shows(odd.getWindow().getDecorView(), text)));
        for (String text : texts) org.junit.Assert.assertTrue(text, shows(odd.getWindow().getDecorView(), text));
    }
    private static ListView books(RConActivity detail) {
        View page = detail.pagerAdapter.getItem(detail.viewPager.getCurrentItem()).getView();
        return page == null ? null : (ListView) ((ViewGroup) page).getChildAt(1);
    }
    /** The laid-out row of the first match with odds, or -1 while there is none on the screen. */
    private static int odds(AllFootballFragment list) {
        var rows = list.getRecyclerView();
        for (int row = 0; rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) {
            Object r = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row);
            if (r instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) r).match.matchId == 1002) {
                if (rows.findViewHolderForAdapterPosition(row) != null) return row;
                rows.scrollToPosition(row); // below the fold: scroll it in, as the user does
                return -1;
            }
        }
        return -1;
    }
    private static androidx.fragment.app.Fragment shown(androidx.fragment.app.Fragment f) {
        for (var child : f.getChildFragmentManager().getFragments()) if (shown(child) != null) return shown(child);
        return f instanceof AllFootballFragment && f.isResumed() ? f : null;
    }
    private static boolean shows(View v, String text) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return v instanceof TextView && ((TextView) v).getText().toString().contains(text);
    }
}
