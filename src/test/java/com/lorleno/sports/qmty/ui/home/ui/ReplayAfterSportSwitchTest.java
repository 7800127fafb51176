package com.lorleno.sports.qmty.ui.home.ui;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.ui.MatchOtherFragment;
import com.lorleno.sports.qmty.ui.c.ui.baseball.BaseballIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;
import static launch.JobSteps.tap;

/** The matches tab's 回查 hides on a sport switch and comes back once the 棒球 page's 关注 list shows the user's followed matches; it opens the baseball review. */
@RunWith(RobolectricTestRunner.class)
public class ReplayAfterSportSwitchTest {
    @Test
    public void replayComesBackOnTheBaseballPage() throws Exception {
        StubServer.startForTests();
        signIn("13900006666");
        FollowedVM follows = new FollowedVM(RuntimeEnvironment.getApplication());
        follows.follow("4001", 3, "4001"); // tomorrow: 道奇 - 洋基
        assertTrue(settleUntil(() -> follows.followResult.getData() != null));
        SkinMActivity main = openMainScreen();
        MatchHomeFragment home = tab(main, MatchHomeFragment.class);
        View replay = home.requireView().findViewById(R.id.bvq);
        FootballListSteps.tapTab(home.requireView().findViewById(R.id.m22), "其他");
        assertFalse(replay.isShown());
        MatchOtherFragment[] other = new MatchOtherFragment[1];
        assertTrue(settleUntil(() -> (other[0] = FootballListSteps.shown(home, MatchOtherFragment.class)) != null));
        ViewGroup bar = other[0].requireView().findViewById(R.id.bss); // 网球, 棒球, 搜索
        for (int i = 0; i < bar.getChildCount(); i++) if (shows(bar.getChildAt(i), "棒球")) tap(bar.getChildAt(i));
        BaseballIndexFragment[] baseball = new BaseballIndexFragment[1];
        assertTrue(settleUntil(() -> (baseball[0] = FootballListSteps.shown(home, BaseballIndexFragment.class)) != null));
        FootballListSteps.tapTab(baseball[0].requireView().findViewById(R.id.tab_layout), "关注");
        assertTrue(settleUntil(replay::isShown));
        tap(replay);
        assertEquals(3, Shadows.shadowOf(main).getNextStartedActivity().getIntExtra("SPORT_TYPE", 0));
    }
}
