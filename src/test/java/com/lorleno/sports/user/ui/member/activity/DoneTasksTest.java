package com.lorleno.sports.user.ui.member.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import router.ArouterHelper;
/** The done tasks, opened by their route (nothing in the app starts it), list the follow the user made with its points, and no task left open. */
@RunWith(RobolectricTestRunner.class)
public class DoneTasksTest {
    @Test
    public void theFollowIsListedWithItsPoints() throws Exception {
        MemberCentreTest.signInAndFollow("13700003333");
        ArouterHelper.getInstance().build("/USER/LiveReplayActivity").navigation();
        Activity done = Robolectric.buildActivity(LiveReplayActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = done.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "关注一位主播") && shows(page, "+10")));
        assertFalse(shows(page, "修改昵称"));
    }
}
