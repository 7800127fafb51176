package com.lorleno.sports.qmty3.ui.dialog;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports.qmty3.ui.activity.FansListActivity;
import com.lorleno.sports.qmty3.ui.fragment.MatchListESportsFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** The league name of an e-sports match detail opens the sheet of that league's other matches, each at its kick-off time. */
@RunWith(RobolectricTestRunner.class)
public class LeagueMatchesSheetTest {
    @Test
    public void theLeagueNameListsTheLeaguesOtherMatches() throws Exception {
        long start = System.currentTimeMillis();
        stubserver.StubServer.startForTests();
        long started = System.currentTimeMillis(); // the server started in between
        SkinMActivity main = openMainScreen();
        Fragment home = com.lorleno.sports.qmty3.ui.activity.ESportsMatchDetailTest.eSportsPage(main); // past its first-run guide
        settleUntil(() -> rows(home) != null && rows(home).findViewHolderForAdapterPosition(0) != null);
        tap(rows(home).findViewHolderForAdapterPosition(0).itemView); // the going DOTA2 match; one of its league is still to come today
        FansListActivity detail = next(main, FansListActivity.class);
        TextView league = detail.findViewById(IdRes2.tv_league_name);
        assertTrue(settleUntil(() -> league.getCompoundDrawables()[2] != null)); // the league's other matches came
        tap(league);
        AccInRecActivity sheet = next(detail, AccInRecActivity.class);
        RecyclerView matches = sheet.findViewById(IdRes2.ps);
        assertTrue(settleUntil(() -> matches.getChildCount() > 0));
        assertTrue(shows(sheet.findViewById(IdRes2.pe), league.getText().toString()));
        assertTrue(shows(matches, "Gaimin"));
        java.text.SimpleDateFormat hhmm = new java.text.SimpleDateFormat("HH:mm"); // Gaimin - Talon starts 5 minutes after the server
        assertTrue(shows(matches, hhmm.format(start + 300_000)) || shows(matches, hhmm.format(started + 300_000)));
    }

    private static RecyclerView rows(Fragment f) {
        if (f instanceof MatchListESportsFragment && f.isResumed() && f.getUserVisibleHint()) return f.requireView().findViewById(IdRes2.recyclerView);
        for (Fragment child : f.getChildFragmentManager().getFragments()) if (rows(child) != null) return rows(child);
        return null;
    }
}
