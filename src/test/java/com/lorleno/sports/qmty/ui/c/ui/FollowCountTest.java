package com.lorleno.sports.qmty.ui.c.ui;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The football page's 关注 tab counts the user's followed football matches once its list has loaded, and its 添加关注 button goes with the empty list. */
@RunWith(RobolectricTestRunner.class)
public class FollowCountTest {
    @Test
    public void followedTabShowsHowManyMatchesAreFollowed() throws Exception {
        StubServer.startForTests();
        signIn("13900007777");
        FollowedVM follows = new FollowedVM(RuntimeEnvironment.getApplication());
        for (String[] m : new String[][] {{"1005", "120"}, {"1006", "82"}}) {
            follows.followResult.setValue(null);
            follows.follow(m[0], 1, m[1]);
            assertTrue(settleUntil(() -> follows.followResult.getData() != null));
        }
        MatchHomeFragment home = tab(openMainScreen(), MatchHomeFragment.class);
        FootballListSteps.open(home);
        FootballIndexFragment football = FootballListSteps.shown(home, FootballIndexFragment.class);
        SlidingTabLayout tabs = football.requireView().findViewById(R.id.tab_layout);
        FootballListSteps.tapTab(tabs, "关注");
        int followed = java.util.stream.IntStream.range(0, tabs.getTabCount()).filter(i -> "关注".contentEquals(tabs.getTitleView(i).getText())).findFirst().getAsInt();
        assertTrue(settleUntil(() -> tabs.getMsgView(followed).getVisibility() == View.VISIBLE && "2".contentEquals(tabs.getMsgView(followed).getText())));
        View add = football.getListFragment().requireView().findViewById(app.res.IdRes2.attention_button);
        assertTrue("添加关注 goes with the empty list", settleUntil(() -> !add.isShown()));
    }
}
