package com.lorleno.sports.qmty.ui.detail.activity;

import android.widget.TextView;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.c.ui.football.OtherFootballFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** A signed-in user follows a match from its detail header's popup and votes for the host: the popup shows it followed and the survey counts the vote. */
@RunWith(RobolectricTestRunner.class)
public class MatchFollowVoteTest {
    @Test
    public void theHeaderPopupFollowsAndTheHostVoteCounts() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        JobSteps.signIn("13800004444");
        FootballIndexFragment index = (FootballIndexFragment) FootballListSteps.open(main).getParentFragment();
        BaseScoreListFragment schedule = FootballListSteps.list(index, "赛程", OtherFootballFragment.class);
        FootballListSteps.tapDay(schedule, 1); // tomorrow's: today's last match kicks off at 23:30, and the survey takes votes before kick-off
        RConActivity detail = RConActivityTest.openMatch(main, schedule.getRecyclerView(), 1005); // 马德里竞技 - 塞维利亚
        JobSteps.settleUntil(() -> detail.match != null);
        tap(detail.findViewById(IdRes2.oy));
        Assert.assertFalse(detail.getFollowButton().isSelected());
        tap(detail.getFollowButton());
        JobSteps.settleUntil(() -> detail.getFollowButton().isSelected());
        Assert.assertTrue(detail.getFollowButton().isSelected());
        TextView host = detail.findViewById(IdRes2.os);
        JobSteps.settleUntil(() -> host.getText().toString().equals("50%"));
        tap(host);
        JobSteps.settleUntil(() -> host.getText().toString().equals("100%"));
        Assert.assertEquals("0%", ((TextView) detail.findViewById(IdRes2.o6)).getText().toString());
        Assert.assertEquals("100%", host.getText().toString());
    }
}
