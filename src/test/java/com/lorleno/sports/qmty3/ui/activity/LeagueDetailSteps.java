package com.lorleno.sports.qmty3.ui.activity;
import static com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest.find;
import static launch.JobSteps.*;
import android.view.View;
import android.widget.ExpandableListView;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MatchLibFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.robolectric.Shadows;
/** Test steps shared by the league detail's tests: the way from the main screen to an e-sports tournament's detail. */
public class LeagueDetailSteps {
    /** Opens the main screen's information tab, its match library (资料库) on 电竞, and taps the tournament TI; returns its detail. */
    public static FeedbackActivity openTi() throws Exception {
        SkinMActivity main = openMainScreen();
        var info = tab(main, HomeInformationFragment.class);
        View[] library = new View[1];
        settleUntil(() -> info.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchLibFragment && (library[0] = f.getView()) != null && find(library[0], "电竞", null) != null));
        View eSports = find(library[0], "电竞", null);
        while (!eSports.hasOnClickListeners()) eSports = (View) eSports.getParent();
        tap(eSports);
        settleUntil(() -> find(library[0], "TI", ExpandableListView.class) != null); // the tournaments by their short names
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the library's first-run guide
        com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest.reach(library[0], "TI"); // scrolled into sight under the library's header
        ExpandableListView groups = (ExpandableListView) find(library[0], "TI", ExpandableListView.class);
        View row = find(groups, "TI", null);
        while (row.getParent() != groups) row = (View) row.getParent();
        groups.performItemClick(row, groups.getPositionForView(row), 0);
        return next(main, FeedbackActivity.class);
    }
}
