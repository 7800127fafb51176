package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.live.api.LiveApi;
import callback.ResultCallback2;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import static launch.JobSteps.tap;

/** My followed anchors (opened by its newInstance, which nothing in the app calls) lists the anchor the user follows; its follow button unfollows. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowedAnchorsTest {

    @Test
    public void theListShowsTheFollowedAnchorAndItsButtonUnfollows() throws Exception {
        StubServer.startForTests();
        JobSteps.signIn("13900000033");
        boolean[] followed = new boolean[1];
        new LiveApi().followAnchor("1", new ResultCallback2<Object>(null) { // 足球老张's user id
            @Override
            public void onSuccess(Object o) {
                followed[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        assertTrue(settleUntil(() -> followed[0]));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyAttentionRcvFragment page = MyAttentionRcvFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(settleUntil(() -> page.getView() != null && shows(page.requireView(), "足球老张") && shows(page.requireView(), "粉丝数 1")));
        View row = find(page.requireView(), "足球老张", true);
        tap(row.findViewById(res.IdRes2.follow_layout));
        assertTrue(settleUntil(() -> shows(page.requireView(), "粉丝数 0") && !row.findViewById(res.IdRes2.follow_layout).isSelected()));
    }
}
