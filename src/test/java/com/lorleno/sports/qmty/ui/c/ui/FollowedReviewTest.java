package com.lorleno.sports.qmty.ui.c.ui;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.lorleno.sports.R;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import static launch.JobSteps.tap;

/** The matches tab's 回查 lists the user's followed football matches of the day picked in its date strip. */
@RunWith(RobolectricTestRunner.class)
public class FollowedReviewTest {
    @Test
    public void reviewShowsTheFollowedMatchesOfThePickedDay() throws Exception {
        StubServer.startForTests();
        signIn("13900002222");
        FollowedVM follows = new FollowedVM(RuntimeEnvironment.getApplication());
        follows.follow("1005", 1, "120"); // tomorrow: 马德里竞技 - 塞维利亚
        assertTrue(settleUntil(() -> follows.followResult.getData() != null));
        follows.followResult.setValue(null);
        follows.follow("1006", 1, "82"); // the day after: 纽卡斯尔 - 阿斯顿维拉
        assertTrue(settleUntil(() -> follows.followResult.getData() != null));
        SkinMActivity main = openMainScreen();
        View replay = tab(main, MatchHomeFragment.class).requireView().findViewById(R.id.bvq);
        assertTrue(settleUntil(replay::isShown)); // once the football list has the server's matches
        tap(replay);
        MiVideoActivity review = next(main, MiVideoActivity.class);
        View shown = review.getWindow().getDecorView();
        ViewGroup days = (ViewGroup) ((ViewGroup) review.findViewById(resources.IdRes2.m06)).getChildAt(0);
        tap(days.getChildAt(4)); // the strip runs from three days back: tomorrow
        assertTrue(settleUntil(() -> shows(shown, "马德里竞技")));
        assertFalse(shows(shown, "纽卡斯尔"));
        tap(days.getChildAt(5));
        assertTrue(settleUntil(() -> shows(shown, "纽卡斯尔") && !shows(shown, "马德里竞技")));
    }

    @Test
    public void reviewWithoutFollowedMatchesSaysThereAreNone() throws Exception {
        StubServer.startForTests();
        signIn("13900002223");
        SkinMActivity main = openMainScreen();
        View replay = tab(main, MatchHomeFragment.class).requireView().findViewById(R.id.bvq);
        assertTrue(settleUntil(replay::isShown));
        tap(replay);
        MiVideoActivity review = next(main, MiVideoActivity.class);
        assertTrue(settleUntil(() -> review.getPlaceholderView().isShown() && shows(review.getPlaceholderView(), "暂无数据")));
    }
}
