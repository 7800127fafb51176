package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertTrue;
import android.view.View;
import app.popup.ReportCommentTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A signed-in user follows an e-sports match from its detail header's more popup: the popup's star shows it followed. */
@RunWith(RobolectricTestRunner.class)
public class ESportsMatchMoreFollowTest {
    @Test
    public void theMorePopupFollowsTheMatch() throws Exception {
        StubServer.startForTests();
        signIn("13800008802");
        FansListActivity detail = ESportsMatchDetailTest.openFirstMatch(openMainScreen());
        tap(detail.findViewById(IdRes2.iv_more));
        View star = ReportCommentTest.popupRoot().findViewById(IdRes2.iv_follow);
        tap(star);
        assertTrue(settleUntil(star::isSelected));
    }
}
