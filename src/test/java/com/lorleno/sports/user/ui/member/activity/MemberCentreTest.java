package com.lorleno.sports.user.ui.member.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.user.data.UserHttpApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import callback.ResultCallback;
import router.ArouterHelper;
/** A user who has followed an anchor opens the member centre: the task's growth points, the level they reach with its privileges, and the tasks still open. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {
    /** Signs the number in and has it follow the anchor 足球老张, a task worth 10 points. */
    static void signInAndFollow(String phone) throws Exception {
        openMainScreen();
        signIn(phone);
        boolean[] followed = new boolean[1];
        new UserHttpApi().attentionAuthor("1", new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                followed[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        assertTrue(settleUntil(() -> followed[0]));
    }

    @Test
    public void theCentreShowsThePointsTheLevelItsPrivilegesAndTheOpenTasks() throws Exception {
        signInAndFollow("13700003131");
        ArouterHelper.getInstance().build("/USER/MyMemberActivity").navigation();
        Activity member = Robolectric.buildActivity(ProCActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = member.getWindow().getDecorView();
        assertTrue(settleUntil(() -> "10".equals(((TextView) member.findViewById(R.id.user_member_points)).getText().toString())));
        assertTrue(settleUntil(() -> shows(member.findViewById(R.id.user_member_benefits), "专属徽章") && shows(member.findViewById(R.id.user_member_benefits), "V2")));
        assertTrue(settleUntil(() -> shows(page, "修改昵称") && shows(page, "阅读一篇资讯")));
        assertFalse(shows(page, "关注一位主播"));
    }
}
