package com.lorleno.sports.qmty.ui.detail.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;

import com.lorleno.sports.common.manager.levitation.suspension.SuspensionManager;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import res.IdRes2;
import static launch.JobSteps.tap;

/** With the overlay allowed, the detail header's float button saves the match to the floating shortcut list and closes the detail. */
@RunWith(RobolectricTestRunner.class)
public class MatchSuspensionSaveTest {
    @Test
    public void theFloatButtonSavesTheMatchToTheShortcutList() throws Exception {
        SkinMActivity main = openMainScreen();
        AllFootballFragment list = FootballListSteps.open(main);
        var match = FootballListSteps.firstMatch(list);
        FootballListSteps.tapFirstMatch(list, zd.IdRes2.match_content);
        RConActivity detail = next(main, RConActivity.class);
        settleUntil(() -> detail.match != null);
        ShadowSettings.setCanDrawOverlays(true); // the user has allowed the app to draw over others
        Assert.assertFalse(SuspensionManager.getInstance().hasItem(String.valueOf(match.matchId)));
        tap(detail.findViewById(IdRes2.od));
        Assert.assertTrue(SuspensionManager.getInstance().hasItem(String.valueOf(match.matchId)));
        Assert.assertEquals(match.hostTeamName + " VS " + match.guestTeamName,
                SuspensionManager.getInstance().getItems().get(String.valueOf(match.matchId)).getTitle());
        Assert.assertTrue(detail.isFinishing());
    }
}
