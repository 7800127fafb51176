package com.lorleno.sports.qmty.ui.c.ui.football;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** Test helper: the matches tab's football list and its first match row, as the matches tab's job tests reach them. */
public final class FootballListSteps {
    /** Selects the matches tab; returns its football list once the server's matches are laid out in it. */
    public static AllFootballFragment open(SkinMActivity main) {
        return open(JobSteps.tab(main, MatchHomeFragment.class));
    }
    /** The football list under the matches tab's page, once the server's matches are laid out in it. */
    public static AllFootballFragment open(Fragment home) {
        JobSteps.settleUntil(() -> shown(home) != null && firstMatchRow(shown(home)) >= 0);
        return shown(home);
    }
    /** The football list that is up under f, or null. */
    public static AllFootballFragment shown(Fragment f) {
        if (f instanceof AllFootballFragment && f.isResumed()) return (AllFootballFragment) f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (shown(child) != null) return shown(child);
        return null;
    }
    /** The list's first match row once it is laid out, else -1. */
    public static int firstMatchRow(AllFootballFragment list) {
        RecyclerView rows = list.getRecyclerView();
        for (int row = 0; rows != null && rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) {
            if (((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row) instanceof MatchScheduleScoreBean) return rows.findViewHolderForAdapterPosition(row) != null ? row : -1;
        }
        return -1;
    }
    /** The match in the list's first match row. */
    public static MatchScheduleListItemBean firstMatch(AllFootballFragment list) {
        return ((MatchScheduleScoreBean) ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getItem(firstMatchRow(list))).match;
    }
    /** Taps the view of that id in the list's first match row (match_content: the row, follow_button: its star). */
    public static void tapFirstMatch(AllFootballFragment list, int id) {
        tap(list.getRecyclerView().findViewHolderForAdapterPosition(firstMatchRow(list)).itemView.findViewById(id));
    }
    /** The fragment of that type that is up under f, or null. */
    public static <T extends Fragment> T shown(Fragment f, Class<T> type) {
        if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (shown(child, type) != null) return shown(child, type);
        return null;
    }
    /** Taps the tab of that title in a tab strip (the matches tab's sports, a sport's lists), as a finger does. */
    public static void tapTab(com.flyco.tablayout.SlidingTabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) if (title.contentEquals(tabs.getTitleView(i).getText())) tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(i));
    }
    /** Taps the sport page's tab; the list it shows once that list has the server's answer. */
    public static com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment list(FootballIndexFragment index, String tab, Class<? extends Fragment> type) {
        tapTab(index.requireView().findViewById(com.lorleno.sports.R.id.tab_layout), tab);
        com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment[] list = new com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment[1];
        org.junit.Assert.assertTrue(tab, JobSteps.settleUntil(() -> type.isInstance(index.getListFragment()) && (list[0] = (com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment) index.getListFragment()).isResumed() && list[0].isInitialized()));
        return list[0];
    }
    /** Taps the day that many days from today in a score list's date strip (its "MM-dd" cell), once the strip is up. */
    public static void tapDay(Fragment list, int days) {
        String day = new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date(System.currentTimeMillis() + days * 86_400_000L));
        android.view.View[] cell = new android.view.View[1];
        JobSteps.settleUntil(() -> list.isResumed() && (cell[0] = cell(list.requireView(), day)) != null);
        tap(((android.view.View) cell[0].getParent())); // the day's cell, which holds its date
    }
    private static android.view.View cell(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) if (cell(((android.view.ViewGroup) v).getChildAt(i), text) != null) return cell(((android.view.ViewGroup) v).getChildAt(i), text);
        return null;
    }
    /** Signs the number in, opens the matches tab and follows its first football match; returns the list. */
    public static AllFootballFragment followFirstMatch(String phone) throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn(phone);
        AllFootballFragment list = open(JobSteps.openMainScreen());
        MatchScheduleListItemBean match = firstMatch(list);
        tapFirstMatch(list, zd.IdRes2.follow_button);
        JobSteps.settleUntil(() -> match.focus == 1);
        return list;
    }
}
