package com.lorleno.sports.qmty.ui.detail.fragment;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.view.View;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivityTest;
import com.lorleno.sports.user.ui.member.activity.ProCActivity;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import res.IdRes2;
import static launch.JobSteps.tap;
/** The PT tab of a match shows a user who is not a member the member panel, whose button opens the member centre. */
@RunWith(RobolectricTestRunner.class)
public class MatchPtTabTest {
    @Test
    public void thePtTabSendsAUserWhoIsNotAMemberToTheMemberCentre() throws Exception {
        RConActivity detail = RConActivityTest.openMatch(JobSteps.openMainScreen(), 1002);
        View pt = RConActivityTest.page(detail, MatchPtFragment.class).requireView();
        Assert.assertTrue(settleUntil(() -> pt.findViewById(IdRes2.m2b).isShown() && shows(pt.findViewById(IdRes2.m2b), "开通会员")));
        tap(pt.findViewById(IdRes2.m2i));
        Assert.assertEquals(ProCActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
