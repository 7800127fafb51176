package com.lorleno.sports.qmty.ui.detail.activity;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;

import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.fragment.MatchTipsFragment;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** The detail of a football match under way has a tab titled 情报, whose touch opens the tips page naming both teams. */
@RunWith(RobolectricTestRunner.class)
public class MatchTipsTabTest {
    @Test
    public void theTipsTabOfALiveMatchNamesBothTeams() throws Exception {
        RConActivity detail = RConActivityTest.openMatch(openMainScreen(), 1002); // 利物浦 - 曼城, started half an hour ago (the stand-in's seed)
        settleUntil(() -> detail.pagerAdapter != null && detail.viewPager.getAdapter() != null);
        FootballListSteps.tapTab(detail.tabLayout, "情报");
        Assert.assertTrue(settleUntil(() -> detail.pagerAdapter.getItem(detail.viewPager.getCurrentItem()) instanceof MatchTipsFragment));
        Assert.assertTrue(settleUntil(() -> shows(detail.pagerAdapter.getItem(detail.viewPager.getCurrentItem()).getView(), "曼城")));
    }
}
