package com.lorleno.sports.qmty3.ui.activity;
import static com.lorleno.sports.qmty3.ui.activity.ESportsMatchDetailTest.*;
import static launch.JobSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty3.ui.dialog.AccInRecActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import res.IdRes2;
/** A DOTA2 match detail's league name opens the league's sheet of its other matches not yet over (the seed's next TI match, not the finished one). */
@RunWith(RobolectricTestRunner.class)
public class LeagueMatchSheetTest {
    @Test
    public void theLeagueNameOpensTheLeaguesOtherMatches() throws Exception {
        SkinMActivity main = openMainScreen();
        Fragment home = eSportsPage(main);
        settleUntil(() -> shown(home) != null && row(shown(home)) >= 0);
        shown(home).requireView().<RecyclerView>findViewById(IdRes2.recyclerView).findViewHolderForAdapterPosition(row(shown(home))).itemView.performClick();
        FansListActivity detail = next(main, FansListActivity.class);
        assertTrue(settleUntil(() -> { detail.findViewById(IdRes2.tv_league_name).performClick(); return Shadows.shadowOf(detail).peekNextStartedActivity() != null; }));
        AccInRecActivity sheet = next(detail, AccInRecActivity.class);
        RecyclerView rows = sheet.findViewById(IdRes2.ps);
        assertTrue(settleUntil(() -> shows(rows, "Gaimin")));
        assertFalse(shows(rows, "Spirit"));
    }
}
