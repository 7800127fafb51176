package com.lorleno.sports.qmty3.ui.fragment;
import static com.lorleno.sports.qmty3.ui.activity.ESportsMatchDetailTest.*;
import static launch.JobSteps.*;
import static com.lorleno.sports.user.ui.account.activity.HeaderBelowStatusBarTest.top;
import static org.junit.Assert.assertTrue;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.common.widget.FilterHeaderView;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import stubserver.StubServer;
/** The e-sports followed list, empty, says so within its page; the schedule lists tomorrow's match once its day is tapped; a signed-in user follows it there and finds it on the followed list. */
@RunWith(RobolectricTestRunner.class)
public class ESportsScheduleFollowTest {
    @Test
    public void tomorrowsMatchIsFollowedFromTheSchedule() throws Exception {
        StubServer.startForTests();
        signIn("13800003333");
        SkinMActivity main = openMainScreen();
        Fragment home = eSportsPage(main);
        settleUntil(() -> shown(home) != null);
        status(home, "关注"); // nothing followed yet: the empty list says so within its page
        settleUntil(() -> shown(home) != null && shown(home).requireView().findViewById(IdRes2.placeholderView).isShown());
        android.view.View none = shown(home).requireView().findViewById(IdRes2.placeholderView), page = shown(home).requireView().findViewById(IdRes2.refreshLayout);
        assertTrue(none.isShown() && top(none) >= top(page) && top(none) + none.getHeight() <= top(page) + page.getHeight());
        status(home, "赛程");
        com.flyco.tablayout.SlidingTabLayout statuses = (com.flyco.tablayout.SlidingTabLayout) ((ViewGroup) com.lorleno.sports.qmty3.ui.activity.ESportsMatchDetailTest.esports(home).requireView()).getChildAt(1);
        org.junit.Assert.assertEquals(statuses.getTextSelectColor(), statuses.getIndicatorColor()); // the underline in the selected title's colour, not white on the page
        settleUntil(() -> shown(home) != null && shown(home).requireView().findViewById(IdRes2.filterHeaderView).isShown());
        Fragment schedule = shown(home);
        FilterHeaderView days = schedule.requireView().findViewById(IdRes2.filterHeaderView);
        tap(((ViewGroup) days.getChildAt(0)).getChildAt(1)); // tomorrow
        assertTrue(settleUntil(() -> shows(schedule.requireView(), "BetBoom")));
        RecyclerView rows = schedule.requireView().findViewById(IdRes2.recyclerView);
        int row = 0;
        while (!shows(rows.getChildAt(row), "BetBoom")) row++;
        int position = rows.getChildAdapterPosition(rows.getChildAt(row));
        tap(rows.getChildAt(row).findViewById(IdRes2.btn_follow));
        assertTrue(settleUntil(() -> item(schedule, position).getHasFollow() == 1));
        status(home, "关注");
        assertTrue(settleUntil(() -> shown(home) != schedule && shown(home) != null && shows(shown(home).requireView(), "BetBoom")));
    }
}
