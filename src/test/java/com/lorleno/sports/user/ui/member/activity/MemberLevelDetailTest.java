package com.lorleno.sports.user.ui.member.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import router.ArouterHelper;
/** The level link of the member centre opens the level detail, which lists the server's rules of growth and privileges. */
@RunWith(RobolectricTestRunner.class)
public class MemberLevelDetailTest {
    @Test
    public void theLevelLinkOpensTheRules() throws Exception {
        openMainScreen();
        signIn("13700003232");
        ArouterHelper.getInstance().build("/USER/MyMemberActivity").navigation();
        Activity member = Robolectric.buildActivity(ProCActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        tap(member.findViewById(R.id.user_member_level_link));
        Activity detail = next(member, MatLibDetailRActivity.class);
        assertTrue(settleUntil(() -> shows(detail.getWindow().getDecorView(), "成长值") && shows(detail.getWindow().getDecorView(), "成长值决定会员等级")));
        assertTrue(shows(detail.getWindow().getDecorView(), "会员特权"));
    }
}
