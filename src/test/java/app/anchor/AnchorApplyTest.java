package app.anchor;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports.main.anchor.activity.MonthlyRankActivity;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** A signed-in user who is no anchor and has applied for nothing yet is sent from the account tab's anchor entry to the certification page. */
@RunWith(RobolectricTestRunner.class)
public class AnchorApplyTest {
    @Test
    public void theAnchorEntryOpensTheCertificationPage() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900005555");
        SkinMActivity main = JobSteps.openMainScreen();
        View apply = JobSteps.tab(main, AccountFragment.class).requireView().findViewById(R.id.anchor_apply_layout);
        JobSteps.settleUntil(apply::isShown);
        tap(apply);
        Intent[] started = new Intent[1];
        Assert.assertTrue(JobSteps.settleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        Assert.assertEquals(MonthlyRankActivity.class.getName(), started[0].getComponent().getClassName());
        Assert.assertEquals("认证信息", started[0].getStringExtra("KEY_WEB_TITLE"));
        Assert.assertTrue(started[0].getStringExtra("KEY_WEB_URL").startsWith(System.getProperty("app.server.url"))); // the form is asked of this machine's server
        MonthlyRankActivity form = Robolectric.buildActivity(MonthlyRankActivity.class, started[0]).setup().get();
        Assert.assertTrue(org.robolectric.Shadows.shadowOf(form.<android.webkit.WebView>findViewById(res.ViewIds.web_view)).getJavascriptInterface("anchorApply") instanceof jsmodule.AnchorApplyJsInterface); // its page gets the anchor-apply JS bridge (type 204) by its route
        Assert.assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(form.findViewById(R.id.title_text), "认证信息"))); // its header, at the top, says what it is
        tap(form.findViewById(R.id.back_button));
        Assert.assertTrue(form.isFinishing()); // the page has no history to go back through
    }
}
