package com.lorleno.sports.qmty.ui.c.ui.football;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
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
        list.getRecyclerView().findViewHolderForAdapterPosition(firstMatchRow(list)).itemView.findViewById(id).performClick();
    }
    /** The fragment of that type that is up under f, or null. */
    public static <T extends Fragment> T shown(Fragment f, Class<T> type) {
        if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (shown(child, type) != null) return shown(child, type);
        return null;
    }
    /** Taps the tab of that title in a tab strip (the matches tab's sports, a sport's lists), as a finger does. */
    public static void tapTab(com.flyco.tablayout.SlidingTabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) if (title.contentEquals(tabs.getTitleView(i).getText())) ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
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
