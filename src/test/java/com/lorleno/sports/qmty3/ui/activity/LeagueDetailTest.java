package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import mh.IdRes2;
/** An e-sports tournament tapped in the information tab's match library (资料库, 电竞) opens its detail: its full name, not yet followed, and its series. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
public class LeagueDetailTest {
    @Test
    public void aTournamentOfTheLibraryOpensItsDetail() throws Exception {
        FeedbackActivity league = LeagueDetailSteps.openTi();
        assertTrue(settleUntil(() -> "DOTA2国际邀请赛".equals(league.<TextView>findViewById(IdRes2.league_name).getText().toString())));
        assertEquals("添加", league.<TextView>findViewById(IdRes2.league_follow_text).getText().toString()); // not among the followed yet
        assertTrue(settleUntil(() -> shows(league.<View>findViewById(IdRes2.league_view_pager), "Aurora"))); // its 比赛 tab: Aurora 3:1 Nigma, yesterday
    }
}
