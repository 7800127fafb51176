package features;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
/** The server's feature switches shape the account tab: a switched-on entry (second collection) shows, a switched-off one (withdraw account) does not. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchesTest {
    @Test
    public void theAccountTabShowsOnlyTheSwitchedOnEntries() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        View account = JobSteps.tab(main, AccountFragment.class).requireView();
        Assert.assertTrue(JobSteps.settleUntil(() -> account.findViewById(R.id.collection_second_layout).getVisibility() == View.VISIBLE));
        Assert.assertEquals(View.GONE, account.findViewById(R.id.withdraw_account_layout).getVisibility());
    }
}
