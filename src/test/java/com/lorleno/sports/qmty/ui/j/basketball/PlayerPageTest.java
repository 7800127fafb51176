package com.lorleno.sports.qmty.ui.j.basketball;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.qmty.ui.j.activity.MatchLibTeamDetailActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;

/** A player's page (started through its Intent: nothing in the app opens it) shows the player, his team's matches, and links to his team's lineup. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPageTest {
    @Test
    public void thePlayersPageShowsHimHisMatchesAndHisTeam() throws Exception {
        SkinMActivity main = openMainScreen();
        AnAResActivity.start(main, "50001", true);
        AnAResActivity player = next(main, AnAResActivity.class);
        View page = player.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "勒布朗·詹姆斯") && shows(page, "LeBron James")));
        player.<ViewPager>findViewById(res.IdRes2.bu).setCurrentItem(1); // 比赛
        assertTrue(settleUntil(() -> shows(page, "湖人 ") && shows(page, " 勇士")));
        tap(player.findViewById(res.IdRes2.mtr));
        MatchLibTeamDetailActivity team = next(player, MatchLibTeamDetailActivity.class);
        View lineup = team.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(lineup, "雷迪克") && shows(lineup, "卢卡·东契奇")));
    }
}
