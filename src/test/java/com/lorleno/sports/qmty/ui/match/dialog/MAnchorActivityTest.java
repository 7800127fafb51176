package com.lorleno.sports.qmty.ui.match.dialog;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.signIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** A tap on the detail's league bar opens the league popup, which lists the league's matches with the one opened; a row's star follows its match. */
@RunWith(RobolectricTestRunner.class)
public class MAnchorActivityTest {
    @Test
    public void theLeagueBarOpensThePopupOfTheLeaguesMatches() throws Exception {
        SkinMActivity main = openMainScreen();
        AllFootballFragment list = FootballListSteps.open(main);
        var match = FootballListSteps.firstMatch(list);
        FootballListSteps.tapFirstMatch(list, zd.IdRes2.match_content);
        RConActivity detail = next(main, RConActivity.class);
        settleUntil(() -> detail.<TextView>findViewById(IdRes2.mtu).getCompoundDrawables()[2] != null); // the league's matches came
        tap(detail.findViewById(IdRes2.on));
        MAnchorActivity popup = next(detail, MAnchorActivity.class);
        RecyclerView rows = popup.findViewById(IdRes2.rv_matches);
        settleUntil(() -> rows.getChildCount() > 0 && shows(rows, match.hostTeamName));
        Assert.assertTrue(shows(popup.findViewById(IdRes2.tv_league_name), match.leagueName));
        Assert.assertTrue(shows(rows, match.hostTeamName));
        Assert.assertTrue(shows(rows, match.guestTeamName));
        // a signed-in user's tap on a row's star follows its match
        signIn("13900002323");
        ImageView star = rows.getChildAt(rows.getChildCount() - 1).findViewById(IdRes2.follow_button);
        Assert.assertEquals(View.VISIBLE, star.getVisibility());
        tap(star);
        Assert.assertTrue(settleUntil(() -> rows.getChildAt(rows.getChildCount() - 1).<ImageView>findViewById(IdRes2.follow_button).getDrawable()
                .getConstantState().equals(popup.getDrawable(android.R.drawable.btn_star_big_on).getConstantState())));
    }
}
