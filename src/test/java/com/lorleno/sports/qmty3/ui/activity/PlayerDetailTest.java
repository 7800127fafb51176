package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import com.lorleno.sports.baselib.data.MatchEnum;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import mh.IdRes2;
/** A team's player (by the Intent of its start method; nothing opens it): name, team, position and the team's record of finished series. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDetailTest {
    @Test
    public void aPlayerShowsTheirTeamAndRecord() throws Exception {
        WaActivity team = TeamDetailTest.openTeam("Aurora");
        CreateShortVideoActivity.start(team, MatchEnum.DOTA.code, "96001", String.valueOf(team.getIntent().getIntExtra("leagueId", 0))); // the seed's Lynx
        CreateShortVideoActivity player = next(team, CreateShortVideoActivity.class);
        assertTrue(settleUntil(() -> "Lynx".equals(player.<TextView>findViewById(IdRes2.q).getText().toString())));
        assertEquals("Aurora", player.<TextView>findViewById(IdRes2.rqu).getText().toString());
        assertEquals("一号位", player.<TextView>findViewById(IdRes2.rct).getText().toString());
        android.view.View record = com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest.find(player.getWindow().getDecorView(), "1胜  0负", null); // Aurora 3:1 Nigma, yesterday
        android.view.View history = player.findViewById(IdRes2.rmy); // the page scrolls to the match history under the stats
        com.google.android.material.appbar.AppBarLayout header = player.findViewById(IdRes2.rag);
        header.setExpanded(false, false); // a finger scrolling the page first folds the header into its bar
        assertTrue(settleUntil(() -> header.getTop() < 0));
        for (android.view.View v : new android.view.View[] {record, history}) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            assertTrue(v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect()));
        }
    }
}
