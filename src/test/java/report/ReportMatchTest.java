package report;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.app.AlertDialog;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import res.IdRes2;
/** Match detail -> header menu -> 举报: the /INFORMATION/ireport_provider service lists the server's reasons, and the picked one reports the match. */
@RunWith(RobolectricTestRunner.class)
public class ReportMatchTest {
    @Test
    public void aReasonFromTheMatchMenuReportsTheMatch() throws Exception {
        var main = openMainScreen();
        signIn("13900006668");
        AllFootballFragment list = FootballListSteps.open(main);
        FootballListSteps.tapFirstMatch(list, zd.IdRes2.match_content);
        RConActivity detail = next(main, RConActivity.class);
        tap(detail.findViewById(IdRes2.oy)); // the header's menu
        tap(app.popup.ReportCommentTest.popupRoot().findViewById(IdRes2.wd)); // 举报
        assertTrue(settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settleUntil(() -> shows(reasons.getListView(), "人身攻击") || reasons.getListView().getAdapter().getCount() == 3));
        reasons.getListView().performItemClick(null, 2, 2); // 人身攻击
        assertTrue(settleUntil(() -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }
}
