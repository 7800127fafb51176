package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static com.lorleno.sports.user.ui.account.activity.HeaderBelowStatusBarTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorleno.sports.qmty3.ui.fragment.MatchIntegralFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import mh.IdRes2;
/** An e-sports tournament tapped in the information tab's match library (资料库, 电竞) opens its detail: its full name, not yet followed, its series and its bracket; 添加 follows it and back, below the status bar, closes it. */
@RunWith(RobolectricTestRunner.class)
public class LeagueDetailTest {
    @Test
    public void aTournamentOfTheLibraryOpensItsDetail() throws Exception {
        FeedbackActivity league = LeagueDetailSteps.openTi();
        assertTrue(settleUntil(() -> "DOTA2国际邀请赛".equals(league.<TextView>findViewById(IdRes2.league_name).getText().toString())));
        assertEquals("添加", league.<TextView>findViewById(IdRes2.league_follow_text).getText().toString()); // not among the followed yet
        assertTrue(settleUntil(() -> shows(league.<View>findViewById(IdRes2.league_view_pager), "Aurora"))); // its 比赛 tab: Aurora 3:1 Nigma, yesterday
        View tab = league.getSupportFragmentManager().getFragments().stream().filter(MatchIntegralFragment.class::isInstance).findFirst().get().getView();
        ViewGroup bracket = tab.findViewById(res.IdRes2.rootView);
        assertTrue(settleUntil(() -> shows(bracket, "决赛"))); // its 赛况 tab: the 淘汰赛 stage's bracket, not 暂无数据
        View fin = bracket.getChildAt(bracket.getChildCount() - 2); // the last card, before its round's title
        assertTrue(shows(fin, "Aurora") && shows(fin, "Spirit")); // the final: the winners of Aurora 3:1 Nigma and Spirit 1:0 Falcons
        for (int i = 0; i < bracket.getChildCount(); i++) { // each card's date has a size and stays clear of every card's team names
            View date = bracket.getChildAt(i).findViewById(res.IdRes2.tvReservation);
            for (int j = 0; date != null && j < bracket.getChildCount(); j++) {
                for (int name : new int[]{res.IdRes2.tvHomeName, res.IdRes2.tvAwayName}) {
                    View team = bracket.getChildAt(j).findViewById(name);
                    assertTrue(team == null || date.getHeight() > 0 && !Rect.intersects(box(bracket, date), box(bracket, team)));
                }
            }
        }
        View zoomIn = tab.findViewById(res.IdRes2.ivZoomIn);
        assertTrue("a finger can reach the zoom button", zoomIn.getHeight() > 0 && zoomIn.getBottom() <= tab.getHeight());
        View follow = league.findViewById(IdRes2.league_follow);
        assertTrue(shows(follow, "添加")); // the button holds its word
        tap(follow); // the tournament joins the followed ones
        assertTrue(settleUntil(() -> "已添加".equals(league.<TextView>findViewById(IdRes2.league_follow_text).getText().toString())));
        assertEquals("below the status bar", com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(league), top(league.findViewById(IdRes2.back)));
        tap(league.findViewById(IdRes2.back));
        assertTrue(league.isFinishing());
    }
    private static Rect box(ViewGroup in, View v) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        in.offsetDescendantRectToMyCoords(v, r);
        return r;
    }
}
