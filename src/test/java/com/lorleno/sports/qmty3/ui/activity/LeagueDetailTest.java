package com.lorleno.sports.qmty3.ui.activity;
import static com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest.find;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MatchLibFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import mh.IdRes2;
/** An e-sports tournament tapped in the information tab's match library (资料库, 电竞) opens its detail: its full name, not yet followed, and its series. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
public class LeagueDetailTest {
    @Test
    public void aTournamentOfTheLibraryOpensItsDetail() throws Exception {
        SkinMActivity main = openMainScreen();
        var info = tab(main, HomeInformationFragment.class);
        View[] library = new View[1];
        settleUntil(() -> info.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchLibFragment && (library[0] = f.getView()) != null && find(library[0], "电竞", null) != null));
        View eSports = find(library[0], "电竞", null);
        while (!eSports.hasOnClickListeners()) eSports = (View) eSports.getParent();
        eSports.performClick();
        settleUntil(() -> find(library[0], "TI", ExpandableListView.class) != null); // the tournaments by their short names
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the library's first-run guide
        ExpandableListView groups = (ExpandableListView) find(library[0], "TI", ExpandableListView.class);
        View row = find(groups, "TI", null);
        while (row.getParent() != groups) row = (View) row.getParent();
        groups.performItemClick(row, groups.getPositionForView(row), 0);
        FeedbackActivity league = next(main, FeedbackActivity.class);
        assertTrue(settleUntil(() -> "DOTA2国际邀请赛".equals(league.<TextView>findViewById(IdRes2.league_name).getText().toString())));
        assertEquals("添加", league.<TextView>findViewById(IdRes2.league_follow_text).getText().toString()); // not among the followed yet
        assertTrue(settleUntil(() -> shows(league.<View>findViewById(IdRes2.league_view_pager), "Aurora"))); // its 比赛 tab: Aurora 3:1 Nigma, yesterday
    }
}
